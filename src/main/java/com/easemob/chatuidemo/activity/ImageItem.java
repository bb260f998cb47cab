package com.easemob.chatuidemo.activity;

import java.io.Serializable;

/** One picture offered for picking. */
public class ImageItem implements Serializable {
	private static final long serialVersionUID = 1L;
	public String imagePath;
	public boolean isSelected;
}
