/*
 * Response handler for the certification submit request, created in onClick. On failure it closes
 * the progress dialog that onClick opened and asks the user to try again.
 */
package com.alnetec.authentication.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

 class UploadResponseHandler extends AsyncHttpResponseHandler {

	private final CertificationLeaderActivity activity;
	
	UploadResponseHandler(CertificationLeaderActivity certificationLeaderActivity) {
		this.activity = certificationLeaderActivity;
	}

	@Override
	public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
	}

	@Override
	public void onFailure(int arg0, Header[] arg1, byte[] arg2,
			Throwable arg3) {	
		// The dialog is shown before the request is sent, so failure must close it or it stays on
		// screen.
		activity.dialog.dismiss();
		Toast.makeText(activity, "提交失败，请重新尝试", Toast.LENGTH_SHORT).show();
	}
}
