package com.welnelor.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Units of the converter's ten tabs. Each unit holds how many of it make one base unit of its
 * category (rate) and, for temperatures, the value it shows at the base unit's zero (offset), so
 * value = base * rate + offset.
 */
public class SizesDate {

	public static class Mile {
		public String finame;
		public double rate;
		public double offset;

		Mile(String finame, double rate, double offset) {
			this.finame = finame;
			this.rate = rate;
			this.offset = offset;
		}
	}

	/** Tab order: length, area, weight, volume, temperature, time, pressure, speed, data, radioactivity. */
	private static final Object[][][] UNITS = {
		{ { "毫米", 1000.0 }, { "厘米", 100.0 }, { "米", 1.0 }, { "千米", 0.001 }, { "英寸", 1 / 0.0254 },
			{ "英尺", 1 / 0.3048 }, { "码", 1 / 0.9144 }, { "英里", 1 / 1609.344 }, { "海里", 1 / 1852.0 } },
		{ { "平方厘米", 10000.0 }, { "平方米", 1.0 }, { "公顷", 0.0001 }, { "平方千米", 0.000001 },
			{ "亩", 0.0015 }, { "平方英尺", 1 / 0.09290304 }, { "英亩", 1 / 4046.8564224 } },
		{ { "毫克", 1000000.0 }, { "克", 1000.0 }, { "千克", 1.0 }, { "吨", 0.001 }, { "斤", 2.0 },
			{ "磅", 1 / 0.45359237 }, { "盎司", 16 / 0.45359237 } },
		{ { "毫升", 1000.0 }, { "立方厘米", 1000.0 }, { "升", 1.0 }, { "立方米", 0.001 },
			{ "美制加仑", 1 / 3.785411784 }, { "立方英尺", 1 / 28.316846592 } },
		{ { "摄氏度", 1.0, 0.0 }, { "华氏度", 1.8, 32.0 }, { "开尔文", 1.0, 273.15 } },
		{ { "年", 1 / 31536000.0 }, { "周", 1 / 604800.0 }, { "天", 1 / 86400.0 }, { "小时", 1 / 3600.0 },
			{ "分钟", 1 / 60.0 }, { "秒", 1.0 }, { "毫秒", 1000.0 } },
		{ { "帕", 1000.0 }, { "千帕", 1.0 }, { "兆帕", 0.001 }, { "标准大气压", 1 / 101.325 }, { "巴", 0.01 },
			{ "毫米汞柱", 760 / 101.325 } },
		{ { "米/秒", 1 / 3.6 }, { "千米/时", 1.0 }, { "英里/时", 1 / 1.609344 }, { "节", 1 / 1.852 } },
		{ { "位", 8192.0 }, { "字节", 1024.0 }, { "千字节", 1.0 }, { "兆字节", 1 / 1024.0 },
			{ "吉字节", 1 / 1048576.0 } },
		{ { "贝可勒尔", 1.0 }, { "居里", 1 / 3.7e10 }, { "毫居里", 1 / 3.7e7 }, { "卢瑟福", 0.000001 } },
	};

	private static SizesDate instance;

	/** Names of the current tab's units, in list order. */
	public String[] miles;
	public List<Mile> mileslist;

	private SizesDate() {
		getsizes(0);
	}

	public static SizesDate getInstance() {
		if (instance == null) {
			instance = new SizesDate();
		}
		return instance;
	}

	/** Loads the units of one tab (0 to 9) into miles and mileslist. */
	public void getsizes(int category) {
		Object[][] units = UNITS[category];
		miles = new String[units.length];
		mileslist = new ArrayList<Mile>();
		for (int i = 0; i < units.length; i++) {
			miles[i] = (String) units[i][0];
			mileslist.add(new Mile(miles[i], (Double) units[i][1], units[i].length > 2 ? (Double) units[i][2] : 0));
		}
	}
}
