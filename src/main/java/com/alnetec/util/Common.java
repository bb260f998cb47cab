package com.alnetec.util;

/** Values shared by the event lists. */
public class Common {
	/** The status of an event that is over. */
	public static final int TYPE_PAST = 4;
	/** Where the events' pictures are served; an event names each picture relative to it. */
	public static String CONNECT_IMAGE = Path.commonpath;
}
