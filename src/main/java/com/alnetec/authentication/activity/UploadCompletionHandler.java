/*
 * Completion callback for image uploads; uploadImg creates a new one for each put. complete logs
 * the response info under the tag "qiniu" and does not use key or response.
 */
package com.alnetec.authentication.activity;

import android.util.Log;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

class UploadCompletionHandler implements UpCompletionHandler {

	private final CertificationLeaderActivity.UploadImgTask task;
	
	UploadCompletionHandler(CertificationLeaderActivity.UploadImgTask uploadImgTask) {
		this.task = uploadImgTask;
	}

	@Override
	public void complete(String key, ResponseInfo info, JSONObject response) {
		Log.i("qiniu", info.toString());
	}
}
