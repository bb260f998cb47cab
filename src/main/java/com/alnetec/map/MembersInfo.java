package com.alnetec.map;

/**
 * Member record with raw lat/lon coordinates and a stoptrack flag.
 */
public class MembersInfo {

	String login;
	String photo;
	String username;
	String nick;
	double lat;
	double lon;
	boolean stoptrack;

	public MembersInfo(){}
	/**
	 * @return photo
	 */
	public String getPhoto() {
		return photo;
	}

	/**
	 * @param photo 要设置的 photo
	 */
	public void setPhoto(String photo) {
		this.photo = photo;
	}

	/**
	 * @return username
	 */
	public String getUsername() {
		return username;
	}

	/**
	 * @param username 要设置的 username
	 */
	public void setUsername(String username) {
		this.username = username;
	}

	/**
	 * @return nick
	 */
	public String getNick() {
		return nick;
	}

	/**
	 * @param nick 要设置的 nick
	 */
	public void setNick(String nick) {
		this.nick = nick;
	}

	/**
	 * @return lat
	 */
	public double getLat() {
		return lat;
	}

	/**
	 * @param lat 要设置的 lat
	 */
	public void setLat(double lat) {
		this.lat = lat;
	}

	/**
	 * @return lon
	 */
	public double getLon() {
		return lon;
	}

	/**
	 * @param lon 要设置的 lon
	 */
	public void setLon(double lon) {
		this.lon = lon;
	}

	/**
	 * @return stoptrack
	 */
	public boolean setIstrack() {
		return stoptrack;
	}

	/**
	 * @param istrack 要设置的 stoptrack
	 */
	public void setIstrack(boolean istrack) {
		this.stoptrack = istrack;
	}

	/**
	 * @return login
	 */
	public String getLogin() {
		return login;
	}
	/**
	 * @param login 要设置的 login
	 */
	public void setLogin(String login) {
		this.login = login;
	}
	@Override
	public String toString() {
		// login is not included in this text.
		return "MembersInfo [photo=" + photo + ", username=" + username
				+ ", nick=" + nick + ", lat=" + lat + ", lon=" + lon
				+ ", stoptrack=" + stoptrack + "]";
	}
}
