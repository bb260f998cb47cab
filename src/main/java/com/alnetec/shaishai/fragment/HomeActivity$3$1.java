/*
 * Popup menu click handler that dismisses the activity's pop window and starts ShaiShaiPublish for
 * a result tagged SHAI_REQUESTCODE (0), which comes back through HomeActivity.onActivityResult.
 */
package com.alnetec.shaishai.fragment;

import android.content.Intent;
import android.view.View;

import com.easemob.chatuidemo.activity.ShaiShaiPublish;

class HomeActivity$3$1 implements View.OnClickListener {
	final HomeActivity$3 parent;

	HomeActivity$3$1(HomeActivity$3 parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View paramView) {
		parent.this$0.pop.dismiss();
		Intent intent = new Intent(parent.this$0.getApplicationContext(), ShaiShaiPublish.class);
		parent.this$0.startActivityForResult(intent, HomeActivity.SHAI_REQUESTCODE);
	}
}
