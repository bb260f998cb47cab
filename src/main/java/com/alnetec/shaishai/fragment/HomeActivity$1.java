/*
 * Click listener bound to a HomeActivity; its onClick is declared native, and its static block
 * calls fixHelper.fixfunc when the class loads.
 */
package com.alnetec.shaishai.fragment;

import android.view.View;

import com.ali.fixHelper;

class HomeActivity$1 implements View.OnClickListener {
	HomeActivity this$0;

	static {
		fixHelper.fixfunc(new int[] { 2857, 2858 });
	}

	HomeActivity$1(HomeActivity activity) {
		this.this$0 = activity;
	}

	@Override
	public native void onClick(View paramView);
}
