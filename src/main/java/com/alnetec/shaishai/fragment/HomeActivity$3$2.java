/*
 * Popup menu click handler that dismisses the pop window and starts AlonePlayer for a result
 * tagged ZISHAI_REQUESTCODE (1), which tells it apart from the publish request (0).
 */
package com.alnetec.shaishai.fragment;

import android.content.Intent;
import android.view.View;

import com.easemob.chatuidemo.activity.AlonePlayer;

class HomeActivity$3$2 implements View.OnClickListener {
	final HomeActivity$3 parent;

	HomeActivity$3$2(HomeActivity$3 parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View paramView) {
		parent.this$0.pop.dismiss();
		Intent intent = new Intent(parent.this$0.getApplicationContext(), AlonePlayer.class);
		parent.this$0.startActivityForResult(intent, HomeActivity.ZISHAI_REQUESTCODE);
	}
}
