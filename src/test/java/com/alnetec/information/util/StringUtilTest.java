/*
 * Checks that getStringMd5 gives lowercase hex with two digits per byte, so the leading 0c keeps
 * its zero.
 */
package com.alnetec.information.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringUtilTest {

	@Test
	public void md5KeepsTheLeadingZeroOfEachByte() {
		assertEquals("0cc175b9c0f1b6a831c399e269772661", StringUtil.getStringMd5("a"));
	}
}
