package com.easemob.chatuidemo.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class MapWebChromeClient extends WebChromeClient{

	NewMapGroupChatActivity activity;
	
	MapWebChromeClient(NewMapGroupChatActivity activity){
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
	}

	/**
	 * Returning true makes the page wait until result is confirmed by the OK button, or cancelled when the dialog is dismissed.
	 */
	@Override
	public boolean onJsAlert(WebView view, String url, String message,
			final JsResult result) {
		android.app.AlertDialog.Builder mBuilder = new android.app.AlertDialog.Builder(
				activity)
				.setIcon(android.R.drawable.ic_delete)
				.setTitle("确认")
				.setMessage(message)
				.setPositiveButton(android.R.string.ok,
						new AlertDialog.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								result.confirm();
							}

						})
				.setOnCancelListener(
						new DialogInterface.OnCancelListener() {

							@Override
							public void onCancel(DialogInterface dialog) {
								result.cancel();
							}

						});
		mBuilder.create().show();
		return true;

	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public void onGeolocationPermissionsShowPrompt(String origin,
			GeolocationPermissions.Callback callback) {
		// Below API 17 the callback is never invoked, so location is not granted. From API 17 on,
		// every origin is granted location, and the grant is not retained.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			callback.invoke(origin, true, false);
		}
	}
}
