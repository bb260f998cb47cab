package com.easemob.chatuidemo;

/** The reserved keys of the contact list's fixed rows (see LoginCallBack). */
public class Constant {
	public static final String NEW_FRIENDS_USERNAME = "item_new_friends";
	public static final String GROUP_USERNAME = "item_groups";
	public static final String ACCOUNT_INVITEMSG = "item_invitation_frends";
	public static final String ACCOUNT_REMIND = "item_chat_remind";
	public static final String CHAT_ROBOT = "item_robots";
}
