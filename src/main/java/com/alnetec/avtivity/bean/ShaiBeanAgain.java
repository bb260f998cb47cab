/*
 * Holds one post in public fields. int type is meant to hold one of the TYPE_ constants, and
 * whether holds a nested Weather record. Counters are ints, location is a list of doubles, and the
 * old_ fields sit beside the current nick, photo and username. toString prints every instance
 * field, including whether through Weather.toString.
 */
package com.alnetec.avtivity.bean;

import java.util.ArrayList;

public class ShaiBeanAgain {

	/**
	 * Type codes run from 0 to 5. Nothing in this class checks that type holds one of them, and an
	 * unset type stays 0, which equals TYPE_SHOW.
	 */
	public static final int TYPE_SHOW = 0;
	public static final int TYPE_MEDIA = 1;
	public static final int TYPE_TRAJECTORY = 2;
	public static final int TYPE_PLAN = 3;
	public static final int TYPE_Event = 4;
	public static final int TYPE_message = 5;
	public String link;
	public double altitude;
	public String created_at;
	public String id;
	public ArrayList<String> images;
	public boolean is_zhuan;
	public ArrayList<Double> loc;
	public int type;
	public String loctext;
	public String loctype;
	public String message;
	public String nick;
	public String old_nick;
	public String old_photo;
	public String old_username;
	public String photo;
	public int pins_count;
	public String updated_at;
	public String username;
	public Weather whether;
	public int zans_count;
	public String zhuan;
	public int zhuans_count;

	/**
	 * This is a non-static inner class, so creating one needs an enclosing ShaiBeanAgain.
	 */
	public class Weather {
		public String temperature;
		public String text;

		@Override
		public String toString() {
			return "Weather [temperature=" + temperature + ", text=" + text
					+ "]";
		}
	}

	@Override
	public String toString() {
		return "ShaiBeanAgain [link=" + link + ", altitude=" + altitude
				+ ", created_at=" + created_at + ", id=" + id + ", images="
				+ images + ", is_zhuan=" + is_zhuan + ", loc=" + loc
				+ ", type=" + type + ", loctext=" + loctext + ", loctype="
				+ loctype + ", message=" + message + ", nick=" + nick
				+ ", old_nick=" + old_nick + ", old_photo=" + old_photo
				+ ", old_username=" + old_username + ", photo=" + photo
				+ ", pins_count=" + pins_count + ", updated_at=" + updated_at
				+ ", username=" + username + ", whether=" + whether
				+ ", zans_count=" + zans_count + ", zhuan=" + zhuan
				+ ", zhuans_count=" + zhuans_count + "]";
	}
}
