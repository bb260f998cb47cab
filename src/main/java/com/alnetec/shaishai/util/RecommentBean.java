package com.alnetec.shaishai.util;

/** A user recommended to follow. */
public class RecommentBean {
	private String username;

	public String getUsername() {
		return username;
	}
}
