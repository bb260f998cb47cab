/*
 * Runs a stopwatch screen: a CircleProgressBar does the timing, a start/stop button and a
 * lap/reset button drive it, and a list shows recorded laps. The click listeners live in separate
 * classes that reach into this activity's package-visible fields, so serend, adapter, mCircleBar
 * and both buttons are state shared with them. serend is the same list instance the adapter reads,
 * so listeners change it in place and then call notifyDataSetChanged. Back is intercepted to play
 * a spin animation before the screen closes.
 */
package com.welnelor.tools;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.RotateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekey.OnekeyShare;

import com.renrizo.activity.R;
import com.alnetec.ui.SystemBarTintManager;
import com.welnelor.soundmeter.CircleProgressBar;

import java.util.ArrayList;
import java.util.List;

public class TimerActivity extends Activity {
	private TextView tv_title;
	private LinearLayout ll_onclick;
	private ImageView iv_share;
	ListView list_timer_count;
	ImageButton bt_start, bt_reset;
	CircleProgressBar mCircleBar;
	/**
	 * Lap times in whole seconds, one entry per list row; the lap/reset listener adds to it and
	 * clears it.
	 */
	List<Integer> serend;
	TimerCoutAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Status-bar setup runs before initViews, which is where setContentView is called.
		setTopBackground();
		// Must run before the listeners below are attached, because it finds every view they are
		// set on.
		initViews();
		
		tv_title.setText("计时");
		ll_onclick.setOnClickListener(new TimerBackClickListener(this));
		bt_start.setOnClickListener(new TimerStartClickListener(this));
		bt_reset.setOnClickListener(new TimerCountClickListener(this));
		iv_share.setOnClickListener(new TimerShareClickListener(this));
	}
	
	@Override
	public void onBackPressed() {
		// Spins the whole timer layout 720 * 180 = 129600 degrees about its centre over 2 s,
		// speeding up, and finishes only when the animation ends; super.onBackPressed is never
		// called.
		Animation mAnimation = new RotateAnimation(0, 720 * 180,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		mAnimation.setDuration(2000);

		mAnimation.setInterpolator(new AccelerateInterpolator());

		// Keeps the final rotation applied so the layout does not snap back before finish takes
		// effect.
		mAnimation.setFillAfter(true);
		RelativeLayout rl_timer = (RelativeLayout) findViewById(R.id.rl_timer);
		rl_timer.startAnimation(mAnimation);
		// Attached after startAnimation but still fires, because the animation begins only on the
		// next frame drawn.
		mAnimation.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				finish();
			}
		});
	}

	/**
	 * Same status-bar setup as the thermometer and size screens: translucent from KitKat, then
	 * tinted with title_bg.
	 */
	private void setTopBackground() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			setTranslucentStatus(true);
		}
		SystemBarTintManager tintManager = new SystemBarTintManager(this);
		tintManager.setStatusBarTintEnabled(true);
		tintManager.setStatusBarTintResource(R.color.title_bg);// 通知栏所需颜色
	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void setTranslucentStatus(boolean on) {
		Window win = getWindow();
		LayoutParams winParams = win.getAttributes();
		final int bits = LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}

	private void initViews() {
		setContentView(R.layout.timer_layout);
		ll_onclick = (LinearLayout) findViewById(R.id.ll_onclick);
		tv_title = (TextView) findViewById(R.id.tv_title);
		iv_share = (ImageView) findViewById(R.id.iv_share);

		list_timer_count = (ListView) findViewById(R.id.counttimer);
		bt_reset = (ImageButton) findViewById(R.id.timestop);
		bt_start = (ImageButton) findViewById(R.id.timestart);
		mCircleBar = (CircleProgressBar) findViewById(R.id.stepscirce);
		// The list is created empty before the adapter, so both hold the same instance.
		serend = new ArrayList<Integer>();
		adapter = new TimerCoutAdapter(this, serend);
		list_timer_count.setAdapter(adapter);
	}

	/**
	 * Package-visible so TimerShareClickListener can call it; the shared text uses the title 计时
	 * set in onCreate.
	 */
	final void showShare() {
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();

		oks.setTitle("示例应用");
		oks.setTitleUrl("http://www.sampleapp.example/download");
		oks.setText("[示例应用]" + tv_title.getText().toString());
		oks.setImagePath("/sdcard/namecard/alnetec.png");// 确保SDcard下面存在此张图片
		oks.setUrl("http://www.sampleapp.example/download");
		oks.setSite(getString(R.string.app_name));
		oks.setSiteUrl("http://www.sampleapp.example/download");

		// 启动分享GUI
		oks.show(this);
	}

	/**
	 * Reads lap seconds directly from the shared list; getItem returns the position, not the
	 * stored value.
	 */
	class TimerCoutAdapter extends BaseAdapter {

		private LayoutInflater mInflater;
		List<Integer> serend;

		public TimerCoutAdapter(Context context, List<Integer> serend) {
			this.mInflater = LayoutInflater.from(context);
			this.serend = serend;
		}

		@Override
		public int getCount() {
			return serend.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// Inflates a row only when no recycled view is passed in, and keeps its two text views
			// in a ViewHolder tag so reused rows skip the lookups.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.timer_list_item, null);
				holder.name = (TextView) convertView
						.findViewById(R.id.timer_timecount);
				holder.desc = (TextView) convertView
						.findViewById(R.id.timer_timecount_order);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			int second = serend.get(position);
			// Splits the seconds into hours, minutes and seconds. For 3725 this gives 1 hour, then
			// 125 / 60 = 2 minutes and 125 % 60 = 5 seconds, shown as 1h 2m5s with a trailing
			// space.
			String secondcount = (second / 3600) + "h "
					+ ((second % 3600) / 60) + "m" + (second % 3600) % 60
					+ "s ";

			holder.name.setText(secondcount);
			// Rows are numbered from 1 in the order the laps were added.
			holder.desc.setText((position + 1) + ":");
			return convertView;
		}

		public final class ViewHolder {
			public TextView name;
			public TextView desc;
		}
	}
}
