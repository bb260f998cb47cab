/*
 * Invite screen that only applies the shared top background and inflates the contact list layout.
 */
package com.alnetec.activity;

import android.os.Bundle;

import com.easemob.chatuidemo.activity.BaseActivity;
import com.renrizo.activity.R;

/**
 * 邀请好友界面
 */
public class InviteContactliActivity extends BaseActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setTopBackground();
		setContentView(R.layout.fragment_contact_list);
	}
	
}
