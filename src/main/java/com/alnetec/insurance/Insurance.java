/*
 * Defines six insurance kinds twice over: as int codes and as Chinese label Strings, paired only
 * by the trailing comments. All twelve fields are compile-time constants, so javac copies their
 * values into callers, and reading one from elsewhere does not load this class or run its static
 * block.
 */
package com.alnetec.insurance;

import com.ali.fixHelper;

public class Insurance {

	/* 户外活动保障险 */
	public static final int INSURANCE_OUTDOOR = 0X6C0; // 1728
	/* 户外赛事保障险 */
	public static final int INSURANCE_OUTDOOR_SPORTS = 0X738; // 1848

	/* 国内旅行意外险 */
	public static final int INSURANCE_DOMESTIC_TOURISM = 0X363; // 867
	/* 国外旅行意外险 */
	public static final int INSURANCE_OVERSEAS_TRAVEL = 0X426; // 1062

	/* 户外领队责任险 */
	public static final int INSURANCE_LEADER_RESPONSIBILITY = 0X601; // 1537

	/* 户外旅行救援险 */
	public static final int INSURANCE_EMERGENCY_RESCUE = 0XAD7; // 2775

	/* 户外活动保障险 */
	public static final String ST_INSURANCE_OUTDOOR = "户外活动保障险"; // 1728
	/* 户外赛事保障险 */
	public static final String ST_INSURANCE_OUTDOOR_SPORTS = "户外赛事保障险"; // 1848

	/* 国内旅行意外险 */
	public static final String ST_INSURANCE_DOMESTIC_TOURISM = "国内旅行意外险"; // 867
	/* 国外旅行意外险 */
	public static final String ST_INSURANCE_OVERSEAS_TRAVEL = "国外旅行意外险"; // 1062

	/* 户外领队责任险 */
	public static final String ST_INSURANCE_LEADER_RESPONSIBILITY = "户外领队责任险"; // 1537

	/* 户外旅行救援险 */
	public static final String ST_INSURANCE_EMERGENCY_RESCUE = "户外旅行救援险";

	static {
		fixHelper.fixfunc(new int[] { 22262, 1 });
	}

	public Insurance() {

	}

}
