package com.alnetec.webview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alnetec.authentication.activity.CertificationWebActivity;
import com.alnetec.util.Path;

/**
 * Opens the certification page that fits a certification status (extra "rz_statu"), as the
 * profile screen does, and closes.
 */
public class RZWebActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int rz = status();
		int flag = getSharedPreferences("status", MODE_PRIVATE).getInt("flag", 2);
		Intent intent = new Intent(this, CertificationWebActivity.class);
		intent.putExtra("status", rz);
		intent.putExtra("name", "我的认证");
		if (rz == -1 || rz == 2 && flag == 3) {
			startActivity(intent.putExtra("url", Path.auth3).putExtra("isupdata", true));
		} else if (rz == 0) {
			startActivity(intent.putExtra("url", Path.auth1).putExtra("isshare", true));
		} else if (rz == 2 && flag == 2) {
			startActivity(intent.putExtra("url", Path.auth4).putExtra("isgeren", true));
		} else if (rz == 1 || rz == 3 || rz == 4 || rz == 5) {
			startActivity(intent.putExtra("url", Path.auth4).putExtra("isshow", true));
		}
		finish();
	}

	/** The certification status to open the page for. */
	protected int status() {
		return getIntent().getIntExtra("rz_statu", 0);
	}
}
