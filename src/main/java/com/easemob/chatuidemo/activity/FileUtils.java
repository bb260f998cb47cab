package com.easemob.chatuidemo.activity;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The app's picture folder on the SD card: photos are kept there as NAME.JPEG. */
public class FileUtils {
	public static String SDPATH = Environment.getExternalStorageDirectory() + "/formats/";

	/** Writes bm to SDPATH + name + ".JPEG". */
	public static void saveBitmap(Bitmap bm, String name) {
		try {
			new File(SDPATH).mkdirs();
			FileOutputStream out = new FileOutputStream(new File(SDPATH, name + ".JPEG"));
			bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
