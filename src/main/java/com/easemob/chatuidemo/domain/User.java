/*
 * Plain holder of a contact's fields. id, sex and noteName have only getters, so they stay null on
 * an object built through the no-argument constructor.
 */
package com.easemob.chatuidemo.domain;

/** A chat contact: its account id (username), nick, list header letter and photo. */
public class User {
	private String username;
	private String nick;
	private String header;
	private String photo;
	private String id;
	private String sex;
	private String noteName;

	public User() {
	}

	public String getUsername() { return username; }
	public void setUsername(String username) { this.username = username; }
	public String getNick() { return nick; }
	public void setNick(String nick) { this.nick = nick; }
	public String getHeader() { return header; }
	public void setHeader(String header) { this.header = header; }
	public String getPhoto() { return photo; }
	public void setPhoto(String photo) { this.photo = photo; }
	/**
	 * Returns the same photo field as getPhoto.
	 */
	public String getPhotoUrl() { return photo; }
	public String getId() { return id; }
	public String getSex() { return sex; }
	public String getNoteName() { return noteName; }
}
