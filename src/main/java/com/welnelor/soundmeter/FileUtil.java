package com.welnelor.soundmeter;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

/**
 * Files of the noise meter on external storage.
 */
public class FileUtil {

	/** An empty file with this name in the app's folder on external storage; null if it can't be made. */
	public static File createFile(String name) {
		File dir = new File(Environment.getExternalStorageDirectory(), "soundmeter");
		File file = new File(dir, name);
		try {
			if (!dir.isDirectory() && !dir.mkdirs()) {
				return null;
			}
			if (file.exists()) {
				file.delete();
			}
			return file.createNewFile() ? file : null;
		} catch (IOException e) {
			return null;
		}
	}
}
