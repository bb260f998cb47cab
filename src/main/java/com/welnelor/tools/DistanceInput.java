/*
 * First step of the distance measurement: the user types their height and presses a button that
 * plays a click and opens DistanceReady with that text. onCreate sets the layout, then finds the
 * views and attaches the share, title and back listeners, then creates two SoundPools holding a
 * click and an error sound, and only then attaches the height button listener. Static accessors
 * give the separate listener classes access to the private fields, and both pools are released in
 * onDestroy.
 */
package com.welnelor.tools;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekey.OnekeyShare;

import com.renrizo.activity.R;

public class DistanceInput extends NrActivity {
	private Button button;
	/**
	 * sp holds the click sound and sp1 the error sound; a sample id only plays in the pool that
	 * loaded it, so music1 goes with sp and music2 with sp1.
	 */
	private SoundPool sp;
	private SoundPool sp1;
	private int music1;
	private int music2;
	private EditText edittext;
	private TextView mTvTilte;
	private ImageView iv_share;
	private Button mBtnback;

	static EditText getEdittext(DistanceInput input) {
		return input.edittext;
	}

	static SoundPool getSp1(DistanceInput input) {
		return input.sp1;
	}

	static SoundPool getSp(DistanceInput input) {
		return input.sp;
	}

	static int getMusic2(DistanceInput input) {
		return input.music2;
	}

	static int getMusic1(DistanceInput input) {
		return input.music1;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTopBackground();
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_distance_input);
		initView();
		initEvent();
		// Each pool plays at most 10 streams at once; load is asynchronous, so a play call made
		// before loading completes may produce no sound.
		sp = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
		music1 = sp.load(this, R.raw.onclick, 1);
		sp1 = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
		music2 = sp1.load(this, R.raw.onclick_error, 1);
		button = (Button) findViewById(R.id.btn_people_height);
		// Attached after the pools exist because the listener calls play on sp.
		button.setOnClickListener(new DistanceInput$1(this));
	}

	private void initView() {
		iv_share = (ImageView) findViewById(R.id.iv_share);
		mTvTilte = (TextView) findViewById(R.id.tv_title);
		mTvTilte.setText(R.string.distance);
		edittext = (EditText) findViewById(R.id.edit_heigh);
		mBtnback =(Button) findViewById(R.id.btnleft);
	}

	private void initEvent() {
		iv_share.setOnClickListener(new DistanceInput$2(this));
		mTvTilte.setOnClickListener(new DistanceInput$3(this));
		mBtnback.setOnClickListener(new DistanceInput$4(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Each pool is released once and its field cleared, so later code sees null rather than a
		// released pool.
		if (sp != null) {
			sp.release();
			sp = null;
		}
		if (sp1 != null) {
			sp1.release();
			sp1 = null;
		}
		super.onDestroy();
	}

	static void callShowShare(DistanceInput input) {
		input.showShare();
	}

	private void showShare() {
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		oks.disableSSOWhenAuthorize();
		oks.setTitle("鸟人");
		oks.setTitleUrl("http://www.tools.example/download");
		// Share text is a fixed prefix plus this screen's title.
		oks.setText("[鸟人]" + mTvTilte.getText().toString());
		oks.setImagePath("/sdcard/namecard/alnetec.png");
		oks.setUrl("http://www.tools.example/download");
		oks.setSite(getString(com.zenrilix.R.string.app_name));
		oks.setSiteUrl("http://www.tools.example/download");
		oks.show(DistanceInput.this);
	}
}
