package com.alnetec.map;

/** A group, as the server's JSON gives it. */
public class group {
	private String name;

	public String getName() {
		return name;
	}
}
