/*
 * On click, finishes the given MyGroup and replaces its exit animation with a fade-in and fade-out
 * pair.
 */
package com.example.test;

import android.view.View;

import com.renrizo.activity.R;

class MyGroupBackListener implements View.OnClickListener{

	final MyGroup group;
	MyGroupBackListener(MyGroup group){
		this.group = group;
	}
	@Override
	public void onClick(View v) {
		group.finish();
		group.overridePendingTransition(R.anim.fadein,R.anim.fadeout);
	}

}
