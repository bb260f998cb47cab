package com.alnetec.webview;

import android.app.Activity;
import android.content.Intent;

/** Opens the system's image picker for a page's file input. */
public class PhotoUtils {

	/** The picked image comes back to activity's onActivityResult under REQUEST_FILE_PICKER. */
	public static void selectPhoto(Activity activity) {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		activity.startActivityForResult(intent, JocekWebOpenFileWebChromeClient.REQUEST_FILE_PICKER);
	}
}
