package com.easemob.chatuidemo.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.domain.User;

/**
 * The chat with one user (the "userId" extra). Chat itself is the Easemob service, which is not
 * rebuilt here (README): the screen shows whom the chat is with.
 */
public class ChatActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTopBackground();
		String userId = getIntent().getStringExtra("userId");
		User contact = DemoApplication.getInstance().getContactList().get(userId);
		TextView title = new TextView(this);
		title.setPadding(32, 32, 32, 32);
		title.setText(contact != null && contact.getNick() != null ? contact.getNick() : userId);
		setContentView(title);
	}
}
