/*
 * Opens the forward screen for the current post when Multilog.getlogin() is true, otherwise the
 * login screen. Before launching it sets the iszhuan flag and packs the post as the list built by
 * Load_ZW_Shai.zhuanList().
 */
package com.alnetec.shaishai.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.alnetec.activity.HXLoginActivity;
import com.alnetec.activity.ShaiShaiZhuanfa;

/**
 * 转发点击
 *
 */
class ForwardClickListener implements OnClickListener {

	@Override
	public void onClick(View v) {
			if(Multilog.getlogin()){
		Load_ZW_Shai.setIszhuan(true);
		Intent i = new Intent(Load_ZW_Shai.context, ShaiShaiZhuanfa.class);
		Bundle b = new Bundle();
		b.putString(mytext.duanshuoname, Load_ZW_Shai.shai_username);
		b.putString("shaishai_id", Load_ZW_Shai.shai_id);
		// The receiving screen gets the six items in the fixed order id, author, nick, message,
		// images, type.
		b.putStringArrayList("zhuan_list", Load_ZW_Shai.zhuanList());
		i.putExtras(b);
		Load_ZW_Shai.context.startActivity(i);
	}else{
		Intent i = new Intent(Load_ZW_Shai.context,HXLoginActivity.class);
		Load_ZW_Shai.context.startActivity(i);
	}
	}
}
