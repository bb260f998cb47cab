package com.easemob.chatuidemo.activity;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.renrizo.activity.R;

/**
 * Base of the app's screens: colours the status bar with the title colour, and offers the
 * layouts' back(View) handler.
 */
public class BaseActivity extends FragmentActivity {

	public void setTopBackground() {
		getWindow().setStatusBarColor(getResources().getColor(R.color.title_bg));
	}

	/** onClick handler of the layouts' back buttons. */
	public void back(View view) {
		finish();
	}

	/** Called by screens that are shown and hidden like fragments; nothing to do here. */
	public void onHiddenChanged(boolean hidden) {
	}
}
