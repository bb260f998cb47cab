package com.alnetec.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtil {

	/** The format of the lists' "last refreshed" time. */
	public static SimpleDateFormat getSimpleDateFormat() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
	}
}
