package com.easemob.chatuidemo;

/** The user names of the contact list's fixed rows (not real contacts). */
public class Constant {
	public static final String NEW_FRIENDS_USERNAME = "item_new_friends";
	public static final String GROUP_USERNAME = "item_groups";
	public static final String ACCOUNT_REMIND = "item_chatroom";
	public static final String CHAT_ROBOT = "item_robots";
	public static final String ACCOUNT_INVITEMSG = "item_invitation_frends";
}
