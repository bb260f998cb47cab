package com.easemob.chatuidemo.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The photos picked for the next upload, kept between screens: drr for a post (while is_publish),
 * my_drr otherwise, tag_drr for a place tag; imagemap holds the ones checked on the preview.
 */
public class Bimp {
	public static List<String> drr = new ArrayList<String>();
	public static List<String> my_drr = new ArrayList<String>();
	public static List<String> tag_drr = new ArrayList<String>();
	public static Map<String, String> imagemap = new LinkedHashMap<String, String>();
	public static boolean is_publish;

	/** The largest side of a picture that is uploaded, in pixels. */
	private static final int MAX_SIDE = 1000;

	public static void putTag_drr(String path) {
		if (!tag_drr.contains(path)) {
			tag_drr.add(path);
		}
	}

	/** The picture at path, read at the smallest power-of-two scale that fits MAX_SIDE. */
	public static Bitmap revitionImageSize(String path) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			throw new IOException("not a picture: " + path);
		}
		int scale = 1;
		while (options.outWidth / scale > MAX_SIDE || options.outHeight / scale > MAX_SIDE) {
			scale *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = scale;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		if (bitmap == null) {
			throw new IOException("not a picture: " + path);
		}
		return bitmap;
	}
}
