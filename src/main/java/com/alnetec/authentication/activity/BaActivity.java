/*
 * Base screen that fixes the setup order. onCreate sets the top background, inflates the layout id
 * returned by initResource, then calls initComponent, initData and addListener in turn. Views
 * therefore exist before data loads and listeners attach.
 */
package com.alnetec.authentication.activity;

import android.os.Bundle;

import com.easemob.chatuidemo.activity.Base2Activity;
import com.nostra13.universalimageloader.core.ImageLoader;

public abstract class BaActivity extends com.easemob.chatuidemo.activity.BaseActivity {
	protected ImageLoader imageLoader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTopBackground();
		setContentView(initResource());
		initComponent();
		initData();
		addListener();
	}
	
	public abstract int initResource();

	public abstract void initComponent();
	
	public abstract void initData();
	
	public abstract void addListener();
}
