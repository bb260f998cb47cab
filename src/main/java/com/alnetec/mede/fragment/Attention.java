package com.alnetec.mede.fragment;

/**
 * One account in a list of follows or fans, as the server sends it.
 */
public class Attention {
	public String id;
	public String username;
	public String nick;
	public String photo;
	public String message;
	public String address;
	public String hobbies;
	public String created_at;
}
