/*
 * Click listener with a native onClick; HomeActivity$3$1, $3$2 and $3$3 reach the activity and its
 * pop window through this listener's this$0 field.
 */
package com.alnetec.shaishai.fragment;

import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;

class HomeActivity$3 implements View.OnClickListener {
	HomeActivity this$0;
	private TextView player;
	private TextView outdoor;
	private TextView tv_searchshai;

	static {
		fixHelper.fixfunc(new int[] { 2747, 2748 });
	}

	HomeActivity$3(HomeActivity activity) {
		this.this$0 = activity;
	}

	@Override
	public native void onClick(View paramView);
}
