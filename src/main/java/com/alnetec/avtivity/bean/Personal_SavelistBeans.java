/*
 * Holds one saved post in public fields: location as a list of doubles plus text and type, image
 * URLs, counters, like and forward flags, and a nested Whethers record.
 */
package com.alnetec.avtivity.bean;

import java.util.ArrayList;

public class Personal_SavelistBeans {

	public double altitude;
	public String created_at;
	public String id;
	public ArrayList<String> images;
	/**
	 * Null or empty lists print as "null" or "[]" in toString rather than failing.
	 */
	public ArrayList<Double> loc;
	public boolean is_zan;
	public boolean is_zhuan;
	public String link;
	public String loctext;
	public String loctype;
	public String message;
	public String nick;
	public String photo;
	public String shai_id;
	public String shai_username;
	public String username;
	public int pins_count;
	public int zans_count;
	public int zhuans_count;
	public int type;
	public Whethers whether;

	/**
	 * link, type and shai_username are not included. whether prints through Whethers.toString, or
	 * as "null" when absent.
	 */
	@Override
	public String toString() {
		return "Personal_SavelistBeans [altitude=" + altitude
				+ ", created_at=" + created_at + ", id=" + id + ", images="
				+ images + ", loc=" + loc + ", is_zan=" + is_zan
				+ ", is_zhuan=" + is_zhuan + ", loctext=" + loctext
				+ ", loctype=" + loctype + ", message=" + message + ", nick="
				+ nick + ", photo=" + photo + ", shai_id=" + shai_id
				+ ", username=" + username + ", pins_count=" + pins_count
				+ ", zans_count=" + zans_count + ", zhuans_count="
				+ zhuans_count + ", whether=" + whether + "]";
	}

	/**
	 * This is a non-static inner class, so an instance needs an enclosing Personal_SavelistBeans.
	 */
	public class Whethers {
		public String icon;
		public String temperature;
		public String text;

		@Override
		public String toString() {
			return "Whethers [icon=" + icon + ", temperature=" + temperature
					+ ", text=" + text + "]";
		}

	}

}
