/*
 * Holds one saved post and exposes it through getters only. No code here sets the fields.
 */
package com.alnetec.activity;

import java.io.Serializable;
import java.util.ArrayList;

/** A saved post as the saved-posts rows show it (filled from the server's JSON). */
public class SaiBean implements Serializable {
	/**
	 * A fixed serialVersionUID keeps the class's stream identity stable, instead of letting it be
	 * computed from the class's shape.
	 */
	private static final long serialVersionUID = 1L;
	private String id;
	private String username;
	private String photo;
	private String message;
	private String loctext;
	private String created_at;
	private ArrayList<String> images;

	public String getId() { return id; }
	public String getUsername() { return username; }
	public String getPhoto() { return photo; }
	public String getMessage() { return message; }
	public String getLoctext() { return loctext; }
	public String getCreated_at() { return created_at; }
	public ArrayList<String> getImages() { return images; }
}
