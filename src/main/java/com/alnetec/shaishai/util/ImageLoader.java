package com.alnetec.shaishai.util;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads an image URL into an ImageView in the background, through the app's universal image
 * loader (set up by DemoApplication), which keeps a memory and a file cache.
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
