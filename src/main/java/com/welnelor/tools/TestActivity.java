/*
 * Test screen that registers itself with the application instance and shows one full-screen
 * TextView whose phone numbers and web URLs become blue, clickable links.
 */
package com.welnelor.tools;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import com.easemob.chatuidemo.DemoApplication;

/**
 * 测试用的
 *
 */
public class TestActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DemoApplication.getInstance().AddActivity(this);

		TextView tv = new TextView(this);
		tv.setLinksClickable(true);
		tv.setAutoLinkMask(Linkify.PHONE_NUMBERS|Linkify.WEB_URLS);
		tv.setLinkTextColor(Color.BLUE);

		Intent intent = getIntent();
		if (intent != null) {
			getIntent().getExtras();
		}
		// The TextView is added as content without setContentView and fills the window.
		addContentView(tv, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));

	}

}
