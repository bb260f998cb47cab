/*
 * Top-right button handler with two steps. While b is set, it clears b, reloads auth3 with the
 * saved number and relabels the button. Otherwise it sends leader_upload to the page.
 */
package com.alnetec.authentication.activity;

import android.view.View;

import com.alnetec.util.Path;

class ConfirmClickListener implements View.OnClickListener {
	
	final CertificationWebActivity activity;
	ConfirmClickListener(CertificationWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(activity.b){
			activity.b = false;
			activity.loadUrl(Path.auth3 + "?num=" + activity.get);
			activity.track_list_search.setText("确定");
		}else{
			activity.jockey.send("leader_upload", activity.recharge_webview);
		}
	}
}
