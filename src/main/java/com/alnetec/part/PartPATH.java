/*
 * Holds the page addresses the part screens load: each one is the base address from the
 * renrizo.server system property, or a default, plus a page path.
 */
package com.alnetec.part;

public class PartPATH {
	public static String commonpath = System.getProperty("renrizo.server", "http://app.example:9002/");
	public static String eventlist = commonpath + "public/mudidi.html"; //活动列表
	public static String part_details = commonpath + "public/actindex.html"; //活动详情
	public static String lead_details = commonpath + "public/actlist.html"; //领队详情
	public static String enrollment = commonpath + "public/registration.html"; //报名节目
	public static String create_activities = commonpath + "public/activity.html"; //创建活动
}
