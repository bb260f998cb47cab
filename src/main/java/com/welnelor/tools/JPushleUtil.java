package com.welnelor.tools;

/**
 * Checks on the texts that come with a push message.
 */
public class JPushleUtil {

	/** True for null and for text that holds only blanks. */
	public static boolean isEmpty(String s) {
		return s == null || s.trim().length() == 0;
	}
}
