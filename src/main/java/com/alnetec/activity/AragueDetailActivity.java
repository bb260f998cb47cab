package com.alnetec.activity;

import android.os.Bundle;

import com.alnetec.avtivity.bean.Personal_PinlistBeans;
import com.alnetec.shaishai.detail.ZWShaishai;

/** One of my comments ("data_info"): the post it was made on, with its detail. */
public class AragueDetailActivity extends ZWShaishai {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Personal_PinlistBeans comment = (Personal_PinlistBeans) getIntent().getSerializableExtra("data_info");
		getIntent().putExtra("username", comment.shai_username).putExtra("shai_id", comment.shai_id);
		super.onCreate(savedInstanceState);
	}
}
