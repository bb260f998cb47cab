package com.alnetec.uploading;

import java.io.Serializable;
import java.util.ArrayList;

/** A post handed to UploadingService: what it says, its photos and place, and how far it got. */
public class UpLoadingEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	public static final int WAITING = 0, SENDING = 1, DONE = 2, FAILED = 3;

	public String message = "";
	public ArrayList<String> images = new ArrayList<String>();
	public String address = "";
	public double latitude, longitude;
	public String created_at;
	public volatile int state = WAITING;
}
