/*
 * Upload completion callback bound to one UploadImgTask, which the constructor stores in this$1.
 * complete receives the key, response info and JSON response of a finished upload, and it is
 * declared native with no Java body here.
 */
package com.alnetec.authentication.activity;

import com.ali.fixHelper;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

class CertificationLeaderShallActivity$UploadImgTask$1 implements UpCompletionHandler {
	CertificationLeaderShallActivity.UploadImgTask this$1;

	// Method bodies are supplied at runtime by the hotfix helper
	static {
		fixHelper.fixfunc(new int[]{5657, 5658});
	}

	CertificationLeaderShallActivity$UploadImgTask$1(CertificationLeaderShallActivity.UploadImgTask uploadtask) {
		this$1 = uploadtask;
	}

	@Override
	public native void complete(String key, ResponseInfo info, JSONObject response);
}
