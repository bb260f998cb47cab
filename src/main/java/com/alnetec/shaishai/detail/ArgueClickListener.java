package com.alnetec.shaishai.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 
 * 评论点击
 *
 */
class ArgueClickListener implements OnClickListener {

	@Override
	public void onClick(View v) {
		// A logged-in user gets the comment screen for this post and author. Anyone else is sent
		// to login.
		if(Multilog.getlogin()){
		Intent i = new Intent(Load_ZW_Shai.context, ShaiArgue.class);
		Bundle b = new Bundle();
		b.putString(mytext.duanshuoname, Load_ZW_Shai.shai_username);
		b.putString("shaishai_id", Load_ZW_Shai.shai_id);
		i.putExtras(b);
		Load_ZW_Shai.context.startActivity(i);
		}else{
			Intent i = new Intent(Load_ZW_Shai.context,LoginActivity.class);
			Load_ZW_Shai.context.startActivity(i);
		}
	}

}
