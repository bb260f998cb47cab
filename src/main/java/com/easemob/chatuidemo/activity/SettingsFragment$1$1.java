/*
 * Callback run when the avatar upload finishes. On success it stores the returned key on the
 * fragment and calls edithead().
 */
package com.easemob.chatuidemo.activity;

import android.util.Log;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

/**
 * 功能或用途：处理头像上传的完成操作  <br>
 */
class SettingsFragment$1$1 implements UpCompletionHandler
{
	final SettingsFragment$1 outer;

	SettingsFragment$1$1(SettingsFragment$1 outerown) {
		super();
		this.outer = outerown;
	}

	@Override
	public void complete(String key, ResponseInfo info, JSONObject response)
	{
		Log.i("arg1",info.toString());
		Log.i("arg0",String.valueOf(key));
		Log.i("arg2",String.valueOf(response));
		// A null or unsuccessful result returns here, so fragment.key keeps its previous value.
		if (info == null || !info.isOK()) {
			return;
		}
		// SettingsFragment$10 later sends this value as the photo field.
		this.outer.fragment.key = key;
		this.outer.fragment.edithead();
	}
}
