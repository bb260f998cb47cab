/*
 * Opens the author's profile screen with the author's user name, avatar and nickname; avatar and
 * nickname are only set once ShaiDetailHandler has parsed a detail reply.
 */
package com.alnetec.shaishai.detail;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.alnetec.activity.ShaiShaiPersonActivity;

/**
 * 头像点击
 *
 */
class HeadClickListener implements OnClickListener {

	@Override
	public void onClick(View v) {
		Intent i=new Intent(Load_ZW_Shai.context,ShaiShaiPersonActivity.class);
		i.putExtra("username", Load_ZW_Shai.shai_username);
		i.putExtra("logo", Load_ZW_Shai.getTouxiang());
		i.putExtra("nick_name", Load_ZW_Shai.getNick());
		Load_ZW_Shai.context.startActivity(i);
	}

}
