/*
 * String helpers: a test for null or empty, and an MD5 digest written as lowercase hex.
 */
package com.alnetec.information.util;

import com.ali.fixHelper;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class StringUtil {

	static {
		fixHelper.fixfunc(new int[]{6193, 1});
	}

	public static boolean isNullOrEmpty(String str) {
		// A string of only whitespace counts as not empty.
		return (str == null || str.length() == 0);
	}
	
	public static String getStringMd5(String str) {
		try {
			// Create MD5 Hash
			MessageDigest digest = java.security.MessageDigest
					.getInstance("MD5");
			digest.update(str.getBytes());
			byte messageDigest[] = digest.digest();

			// Create Hex String
			StringBuilder hexString = new StringBuilder();
			for (byte aMessageDigest : messageDigest)
				hexString.append(String.format("%02x", 0xFF & aMessageDigest));
			return hexString.toString();

		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		// Reached only if MD5 is unavailable; the input is then returned unchanged.
		return str;

	}
}
