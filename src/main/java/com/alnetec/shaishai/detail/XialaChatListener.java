/*
 * Opens the chat screen with the post's author, passing shai_username as the user id.
 * XialaClickListener attaches it only when the viewer is not the author.
 */
package com.alnetec.shaishai.detail;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.easemob.chatuidemo.activity.ChatActivity;

/**
 * 聊天按钮点击
 *
 */
class XialaChatListener implements OnClickListener {
	XialaClickListener outer;
	public XialaChatListener(XialaClickListener outer){
		this.outer=outer;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Load_ZW_Shai.context,
				ChatActivity.class);
		intent.putExtra("userId", Load_ZW_Shai.shai_username);
		Load_ZW_Shai.context.startActivity(intent);
	}

}
