/*
 * A bean with a no-argument constructor and a getter and setter for each of its eight fields. It
 * keeps values exactly as given, with no checks or conversion; images, alt and created_at are held
 * as text.
 */
package com.alnetec.shaishaipublish.db;

/** One post kept in the offline store (table save_offline); stype is its upload state. */
public class Save_bean {
	/**
	 * The row key as an int, which stays 0 until set_id is called.
	 */
	private int _id;
	private String message;
	private String images;
	private String created_at;
	private String loc_text;
	private String alt;
	private String weather;
	private String stype;

	public Save_bean() {
	}

	public int get_id() { return _id; }
	public void set_id(int _id) { this._id = _id; }
	public String getMessage() { return message; }
	public void setMessage(String message) { this.message = message; }
	public String getImages() { return images; }
	public void setImages(String images) { this.images = images; }
	public String getCreated_at() { return created_at; }
	public void setCreated_at(String created_at) { this.created_at = created_at; }
	public String getLoc_text() { return loc_text; }
	public void setLoc_text(String loc_text) { this.loc_text = loc_text; }
	public String getAlt() { return alt; }
	public void setAlt(String alt) { this.alt = alt; }
	public String getWeather() { return weather; }
	public void setWeather(String weather) { this.weather = weather; }
	public String getStype() { return stype; }
	public void setStype(String stype) { this.stype = stype; }
}
