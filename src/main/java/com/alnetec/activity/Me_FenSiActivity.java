/*
 * Hosts a single FansFragment in the container of the activity_fensi layout.
 */
package com.alnetec.activity;

import android.os.Bundle;

import com.easemob.chatuidemo.activity.BaseActivity;
import com.alnetec.mede.fragment.FansFragment;
import com.renrizo.activity.R;

/**
 * My fans: a title bar over the FansFragment.
 */
public class Me_FenSiActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTopBackground();
		setContentView(R.layout.activity_fensi);
		// The fragment is added only on a fresh start. After recreation the fragment manager
		// restores it, and adding it again would stack a second copy.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.fensi_container, FansFragment.newInstance()).commit();
		}
	}
}
