/*
 * Holds one track's stored values for display. Its fields are private and are read through getters
 * only, and it has no setters.
 */
package com.alnetec.mytracks.util;

/** One recorded track as the track list shows it (the columns of GuiJiDatabase's guiji table). */
public class guiji {
	private String id;
	private long start_time;
	private long end_time;
	private long duration;
	private String _from;
	private String _to;
	private String from_place;
	private String to_place;
	/** "feet" for a walk. */
	private String transport;
	/** Metres. */
	private float mile;
	private double speed;
	private double highest_speed;
	private double alt;
	private double maxalt;
	private double calories;
	private String created_at;
	/** "yyyy-MM-dd HH:mm:ss". */
	private String updated_at;
	private boolean isuptoserver;

	public String getId() { return id; }
	public long getStart_time() { return start_time; }
	public long getEnd_time() { return end_time; }
	public long getDuration() { return duration; }
	public String getFrom_place() { return from_place; }
	public String getTo_place() { return to_place; }
	public String getTransport() { return transport; }
	/**
	 * Returned as stored, in metres, so 1500 means 1.5 km.
	 */
	public float getMile() { return mile; }
	public double getSpeed() { return speed; }
	public double getHighest_speed() { return highest_speed; }
	public double getAlt() { return alt; }
	public String getUpdated_at() { return updated_at; }
}
