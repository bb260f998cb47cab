/*
 * Click listener bound to a HomeActivity; its onClick is declared native, and its static block
 * calls fixHelper.fixfunc when the class loads.
 */
package com.alnetec.shaishai.fragment;

import android.view.View;

import com.ali.fixHelper;

class HomeActivity$2 implements View.OnClickListener {
	HomeActivity this$0;

	static {
		fixHelper.fixfunc(new int[] { 2658, 2659 });
	}

	HomeActivity$2(HomeActivity activity) {
		this.this$0 = activity;
	}

	@Override
	public native void onClick(View paramView);
}
