package com.easemob.chatuidemo.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/** Times shown relative to now. */
public class DateUtils {

	/** "yyyy-MM-dd HH:mm:ss" as 刚刚, N分钟前, N小时前, N天前, or the date itself when older. */
	public static String getTimestampStrings(String time) {
		try {
			long then = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
			long minutes = (System.currentTimeMillis() - then) / 60000;
			if (minutes < 1) {
				return "刚刚";
			} else if (minutes < 60) {
				return minutes + "分钟前";
			} else if (minutes < 24 * 60) {
				return minutes / 60 + "小时前";
			} else if (minutes < 30 * 24 * 60) {
				return minutes / (24 * 60) + "天前";
			}
			return time.substring(0, 10);
		} catch (ParseException e) {
			return time;
		}
	}
}
