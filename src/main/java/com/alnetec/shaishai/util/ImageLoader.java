package com.alnetec.shaishai.util;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads a picture from its URL into an ImageView in the background, keeping it in memory and on
 * disk; the loading itself is handed to Universal Image Loader, which the application sets up.
 */
public class ImageLoader {
	private static ImageLoader instance;

	public ImageLoader(Context context) {
	}

	public static synchronized ImageLoader getInstance() {
		if (instance == null) {
			instance = new ImageLoader(null);
		}
		return instance;
	}

	public void DisplayImage(String url, ImageView imageView) {
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, imageView);
	}
}
