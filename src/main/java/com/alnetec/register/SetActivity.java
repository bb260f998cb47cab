/*
 * Shows the settings screen: it styles the top bar, sets the activity_set layout and places a
 * SettingsFragment in set_container.
 */
package com.alnetec.register;

import android.os.Bundle;

import com.easemob.chatuidemo.activity.BaseActivity;
import com.easemob.chatuidemo.activity.SettingsFragment;
import com.renrizo.activity.R;

/**
 * The settings screen: a title bar over the SettingsFragment.
 */
public class SetActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTopBackground();
		setContentView(R.layout.activity_set);
		// Added only on a first start. After recreation the fragment manager restores the existing
		// fragment, and adding again would stack a second one.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.set_container, new SettingsFragment()).commit();
		}
	}
}
