/*
 * Popup menu click handler that dismisses the pop window and opens SearchActivity with plain
 * startActivity, so no result returns to HomeActivity.
 */
package com.alnetec.shaishai.fragment;

import android.content.Intent;
import android.view.View;

import com.alnetec.information.SearchActivity;

class HomeActivity$3$3 implements View.OnClickListener {
	final HomeActivity$3 parent;

	HomeActivity$3$3(HomeActivity$3 parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View paramView) {
		parent.this$0.pop.dismiss();
		Intent intent = new Intent(parent.this$0.getApplicationContext(), SearchActivity.class);
		parent.this$0.startActivity(intent);
	}
}
