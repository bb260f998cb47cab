package com.easemob.chatuidemo.activity;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Where the app keeps the pictures it prepares for upload. */
public class FileUtils {
	public static String SDPATH = Environment.getExternalStorageDirectory() + "/renrizo/";

	/** Writes bitmap to SDPATH + name + ".JPEG". */
	public static void saveBitmap(Bitmap bitmap, String name) {
		File file = new File(SDPATH, name + ".JPEG");
		file.getParentFile().mkdirs();
		try {
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
