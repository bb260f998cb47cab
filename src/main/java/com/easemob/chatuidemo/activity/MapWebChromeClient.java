package com.easemob.chatuidemo.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Build;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.alnetec.util.Path;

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
		// only the app server's own origin is granted location, and the grant is not retained.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			Uri home = Uri.parse(Path.commonpath);
			Uri from = Uri.parse(origin);
			boolean allow = home.getHost() != null && home.getHost().equals(from.getHost())
					&& String.valueOf(home.getScheme()).equals(from.getScheme())
					&& home.getPort() == from.getPort();
			callback.invoke(origin, allow, false);
		}
	}
}
