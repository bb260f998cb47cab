package com.easemob.chatuidemo.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The photos picked for the screen that asked for them, as file paths (at most 9 each): drr for a
 * new post, my_drr otherwise, tag_drr for a new POI; imagemap holds the ones checked in the picker.
 */
public class Bimp {
	private static final int MAX_SIDE = 1000;
	public static List<String> drr = new ArrayList<String>();
	public static List<String> my_drr = new ArrayList<String>();
	public static List<String> tag_drr = new ArrayList<String>();
	public static Map<String, String> imagemap = new LinkedHashMap<String, String>();
	/** True while the picker fills drr, false for my_drr. */
	public static boolean is_publish;

	/**
	 * Adds a photo (a path with an extension) for a new POI, with its upload copy (at most MAX_SIDE
	 * a side) saved as FileUtils.SDPATH + its file name + ".JPEG", where UpTaggingService reads it.
	 */
	public static void putTag_drr(String path) {
		try {
			FileUtils.saveBitmap(revitionImageSize(path), path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf(".")));
			tag_drr.add(path);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** The picture at path, scaled down by powers of two until no side exceeds MAX_SIDE. */
	public static Bitmap revitionImageSize(String path) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		if (options.outWidth <= 0) {
			throw new IOException("no picture: " + path);
		}
		int scale = 1;
		while (options.outWidth / scale > MAX_SIDE || options.outHeight / scale > MAX_SIDE) {
			scale *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = scale;
		return BitmapFactory.decodeFile(path, options);
	}
}
