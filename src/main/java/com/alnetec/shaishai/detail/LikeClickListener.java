/*
 * Sends a like for the current post when Multilog.getlogin() is true, otherwise opens the login
 * screen.
 */
package com.alnetec.shaishai.detail;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.alnetec.activity.HXLoginActivity;

/**
 * 点赞点击
 *
 */
class LikeClickListener implements OnClickListener {

	@Override
	public void onClick(View v) {
		if(Multilog.getlogin()){
		// iszan is set by the status reply (what 2 or 4) or by an earlier tap here, so a repeated
		// like only shows a toast.
		if (Load_ZW_Shai.isIszan()) {
			Toast.makeText(Load_ZW_Shai.context, "您已经赞过此酸酸", Toast.LENGTH_SHORT).show();
			return;
		}
		// Set before the request is sent, so a quick second tap is refused even if the request
		// later fails.
		Load_ZW_Shai.setIszan(true);
		Load_ZW_Shai.sendZan(Load_ZW_Shai.shai_id);
	}else{
		Intent i = new Intent(Load_ZW_Shai.context,HXLoginActivity.class);
		Load_ZW_Shai.context.startActivity(i);
	}
	}
}
