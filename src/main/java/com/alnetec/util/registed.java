package com.alnetec.util;

/** A user of the app found in the phone's address book: login is the phone number. */
public class registed {
	private String login;

	public String getLogin() {
		return login;
	}
}
