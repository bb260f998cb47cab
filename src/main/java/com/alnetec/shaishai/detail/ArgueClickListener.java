/*
 * Opens the comment screen for the current post when Multilog.getlogin() is true, passing the
 * author and post id read from Load_ZW_Shai's static fields; otherwise it opens the login screen.
 */
package com.alnetec.shaishai.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.alnetec.activity.HXLoginActivity;
import com.alnetec.activity.ShaiShaiComment;

/**
 * 
 * 评论点击
 *
 */
class ArgueClickListener implements OnClickListener {

	@Override
	public void onClick(View v) {
		if(Multilog.getlogin()){
		Intent i = new Intent(Load_ZW_Shai.context, ShaiShaiComment.class);
		Bundle b = new Bundle();
		b.putString(mytext.duanshuoname, Load_ZW_Shai.shai_username);
		// The post id goes under "shai_id" here, while the forward screen receives the same value
		// under "shaishai_id".
		b.putString("shai_id", Load_ZW_Shai.shai_id);
		i.putExtras(b);
		Load_ZW_Shai.context.startActivity(i);
		}else{
			Intent i = new Intent(Load_ZW_Shai.context,HXLoginActivity.class);
			Load_ZW_Shai.context.startActivity(i);
		}
	}

}
