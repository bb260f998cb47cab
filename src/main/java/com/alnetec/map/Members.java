/*
 * Holds one group member's username, nickname, photo, tracking string, distance and location.
 * GroupChatMapHandler matches instances by username and copies tracking, location and distance
 * across. MemberComparator sorts on distance, and the grid adapter shows a not-shared label when
 * distance is zero.
 */
package com.alnetec.map;

public class Members {

	private String username;
	private String nick;
	private String photo;
	private String istrack;
	private  double distance;
	/**** 存放群成员的坐标信息 */
	private location location;


	/**
	 * Leaves every object field null and distance at 0.0, which the adapter shows as not shared.
	 */
	public Members(){}

	public Members(String username, String nick, String photo,
			String istrack,  double distance,
			location location) {
		super();
		this.username = username;
		this.nick = nick;
		this.photo = photo;
		this.istrack = istrack;
		this.distance = distance;
		this.location = location;
	}

	public double getDistance() {
		return distance;
	}

	public void setDistance(double distance) {
		this.distance = distance;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getIstrack() {
		return istrack;
	}

	public void setIstrack(String istrack) {
		this.istrack = istrack;
	}

	public location getLocation() {
		return location;
	}

	public void setLocation(location location) {
		this.location = location;
	}

	/**
	 * Distance is left out of this text.
	 */
	@Override
	public String toString() {
		return "Members [username=" + username + ", nick=" + nick + ", photo="
				+ photo + ", istrack=" + istrack  + ", location=" + location
				+ "]";
	}

}
