/*
 * Data holder for one track: start and end times, endpoints with place names, transport, distance,
 * speed, altitude and calorie figures, and a Locations object. Fields are public and are set
 * either directly or through the full constructor.
 */
package com.easemob.chatuidemo.video.util;

import java.util.ArrayList;

public class Tracks {
	/**
	 * Boxed Long, so it may be null, which toString prints as "null".
	 */
	public Long start_time;//轨迹开始时间
	public Long end_time;//轨迹结束时间
	public ArrayList<Double> from_point;//起点经纬度
	public ArrayList<Double> to_point;//终点经纬度
	public String from_place;//起点地名
	public String to_place;
	public String transport;//交通工具
	public double mile;//里程
	public double speed;//速度
	public double highest_speed;//最高速度
	public double alt;//海拔
	public double highest_alt;//最高海拔
	public double calories;//消耗卡路里
	public Locations location;
	@Override
	public String toString() {
		// Each field is concatenated in declaration order, and location contributes its own
		// toString.
		return "Tracks [start_time=" + start_time + ", end_time=" + end_time
				+ ", from=" + from_point + ", to=" + to_point
				+ ", from_place=" + from_place + ", to_place=" + to_place
				+ ", transport=" + transport + ", mile=" + mile + ", speed="
				+ speed + ", highest_speed=" + highest_speed + ", alt=" + alt
				+ ", highest_alt=" + highest_alt + ", calories=" + calories
				+ ", location=" + location + "]";
	}
	/**
	 * Leaves all references null and all double fields at 0.0.
	 */
	public Tracks() {		
	}
	/**
	 * Stores the lists and the Locations by reference, so later changes the caller makes to them
	 * show through this object.
	 */
	public Tracks(Long start_time, Long end_time, ArrayList<Double> from_point,
			ArrayList<Double> to_point, String from_place, String to_place,
			String transport, double mile, double speed, double highest_speed,
			double alt, double highest_alt, double calories, Locations location) {
		super();
		this.start_time = start_time;
		this.end_time = end_time;
		this.from_point = from_point;
		this.to_point = to_point;
		this.from_place = from_place;
		this.to_place = to_place;
		this.transport = transport;
		this.mile = mile;
		this.speed = speed;
		this.highest_speed = highest_speed;
		this.alt = alt;
		this.highest_alt = highest_alt;
		this.calories = calories;
		this.location = location;
	}
}
