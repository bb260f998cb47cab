/*
 * Holds a group member's photo, username, nick, istrack and distance as private fields.
 */
package com.easemob.chatuidemo.utils;

import com.ali.fixHelper;

public class GroupUser {
	private String photo;
	private String username;
	private String nick;
	private String istrack;
	private double distance;

	static {
		fixHelper.fixfunc(new int[]{5809, 1});
	}

	public GroupUser() {
		super();
	}

}
