package com.easemob.chatuidemo.activity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The date of the birthday picker: getTime is the value saved, getTimeX the picker's heading.
 */
class WheelMain {
	final Calendar date = Calendar.getInstance();

	String getTime() {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date.getTime());
	}

	String getTimeX() {
		return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(date.getTime());
	}
}
