/*
 * Shows one comment passed in as a serialized Personal_PinlistBeans. Its author's nick, creation
 * time and text fill three text views, and its photo URL is loaded into an image view.
 */
package com.alnetec.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chatuidemo.activity.BaseActivity;
import com.lidroid.xutils.BitmapUtils;
import com.renrizo.activity.R;
import com.alnetec.avtivity.bean.Personal_PinlistBeans;

/**
 * One comment from the list of comments (extra data_info): who wrote it, when, and what.
 */
public class AragueDetailActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTopBackground();
		setContentView(R.layout.activity_argue_detail);
		// The activity must be started with a "data_info" extra, because the lines below read the
		// bean's fields without a null check.
		Personal_PinlistBeans bean = (Personal_PinlistBeans) getIntent().getSerializableExtra("data_info");
		((TextView) findViewById(R.id.argue_detail_nick)).setText(bean.nick);
		((TextView) findViewById(R.id.argue_detail_time)).setText(bean.created_at);
		((TextView) findViewById(R.id.argue_detail_message)).setText(bean.message);
		BitmapUtils utils = new BitmapUtils(this);
		// If the photo fails to load, the touxiang drawable is shown in its place.
		utils.configDefaultLoadFailedImage(R.drawable.touxiang);
		utils.display((ImageView) findViewById(R.id.argue_detail_photo), bean.photo);
	}
}
