/*
 * Shows clothing size tables chosen by two rows of tabs: four category tabs and, for the normal
 * category only, a male/female row. Each tab handler clears the containers ll_ftyp and ll_mtyp,
 * refills them with views from TransformationView, marks the chosen button selected and unmarks
 * the previous one, then posts a scroll to the top. The index fields record which button in mTabs
 * and sexTabs is selected; they start at 0 to match the buttons selected in initView. Back and
 * share clicks go to separate listener classes that call finish and showShare.
 */
package com.welnelor.tools;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekey.OnekeyShare;

import com.renrizo.activity.R;
import com.alnetec.ui.SystemBarTintManager;

public class TransformationActivity extends Activity {
	private TextView tv_title;
	private LinearLayout ll_onclick, ll_trans_top;
	private LinearLayout include, ll_sex;
	/**
	 * Tab buttons by index: mTabs holds 0 normal, 1 woman, 2 child, 3 underwear; sexTabs holds 0
	 * male, 1 female. The index fields below point into these arrays.
	 */
	public Button[] mTabs, sexTabs;
	private ImageView iv_share;
	private int index, sIndex;
	// 当前选中tab的index
	private int currentTabIndex, sCurrentTabIndex;
	ScrollView scrollView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.transformationclothes);

		setTopBackground();
		initView();
		tv_title.setText("衣服尺码");
		ll_onclick.setOnClickListener(new TransformationBackClickListener(this));

		iv_share.setOnClickListener(new TransformationShareClickListener(this));

	}

	private void initView() {
		include = (LinearLayout) findViewById(R.id.ll_type);
		ll_sex = (LinearLayout) findViewById(R.id.ll_sex);
		ll_trans_top = (LinearLayout) findViewById(R.id.ll_trans_top);
		scrollView = (ScrollView) findViewById(R.id.scroll);
		Button btn_normal = (Button) include.findViewById(R.id.rb_normal);
		Button btn_woman = (Button) include.findViewById(R.id.rb_woman);
		Button btn_child = (Button) include.findViewById(R.id.rb_child);
		Button btn_underWear = (Button) include.findViewById(R.id.rb_underwear);
		Button btn_male = (Button) ll_sex.findViewById(R.id.rb_male);
		Button btn_female = (Button) ll_sex.findViewById(R.id.rb_female);
		mTabs = new Button[4];
		mTabs[0] = btn_normal;
		mTabs[1] = btn_woman;
		mTabs[2] = btn_child;
		mTabs[3] = btn_underWear;
		// Selected at start to match currentTabIndex and sCurrentTabIndex both being 0.
		btn_normal.setSelected(true);
		sexTabs = new Button[2];
		sexTabs[0] = btn_male;
		sexTabs[1] = btn_female;
		btn_male.setSelected(true);
		tv_title = (TextView) findViewById(R.id.tv_title);
		iv_share = (ImageView) findViewById(R.id.iv_share);
		ll_onclick = (LinearLayout) findViewById(R.id.ll_onclick);
	}

	/**
	 * Switches on the clicked view's id; an id matching no case leaves index and the containers
	 * unchanged, so the previous tab is simply selected again.
	 */
	public void onTabClicked(View view) {
		// Looked up on each click rather than kept in fields.
		LinearLayout ll_ftyp = (LinearLayout) findViewById(R.id.ll_ftyp);
		LinearLayout ll_mtyp = (LinearLayout) findViewById(R.id.ll_mtyp);

		switch (view.getId()) {
		case R.id.rb_normal:
			index = 0;
			ll_mtyp.removeAllViews();
			ll_ftyp.removeAllViews();
			// The normal category fills both containers and shows the sex row; the other three
			// fill only ll_ftyp and hide the sex row.
			ll_ftyp.addView(TransformationView.getNormalSexFView(this));
			ll_mtyp.addView(TransformationView.getNormalSexMView(this));
			ll_sex.setVisibility(View.VISIBLE);
			break;
		case R.id.rb_woman:
			index = 1;
			ll_mtyp.removeAllViews();
			ll_ftyp.removeAllViews();
			ll_ftyp.addView(TransformationView.getWoManTypView(this));
			ll_sex.setVisibility(View.GONE);
			break;
		case R.id.rb_child:
			index = 2;
			ll_mtyp.removeAllViews();
			ll_ftyp.removeAllViews();
			ll_ftyp.addView(TransformationView.getChildTypView(this));
			ll_sex.setVisibility(View.GONE);
			break;
		case R.id.rb_underwear:
			index = 3;
			ll_mtyp.removeAllViews();
			ll_ftyp.removeAllViews();
			ll_ftyp.addView(TransformationView.getUnderWearTypView(this));
			ll_sex.setVisibility(View.GONE);
			break;
		}
		// Clears the old selection before setting the new one. For example, going from tab 0 to
		// index 2 unselects button 0, selects button 2, and sets currentTabIndex to 2.
		if (currentTabIndex != index) {
			mTabs[currentTabIndex].setSelected(false);
		}

		mTabs[index].setSelected(true);
		currentTabIndex = index;
		// Posted so the scroll to the top runs after the views added above are laid out.
		scrollView.post(new TransformationScrollRunnable(this));

	}

	/**
	 * Reachable only while the sex row is visible, which onTabClicked allows only for the normal
	 * category.
	 */
	public void onSexTabClicked(View view) {
		LinearLayout ll_ftyp = (LinearLayout) findViewById(R.id.ll_ftyp);
		LinearLayout ll_mtyp = (LinearLayout) findViewById(R.id.ll_mtyp);

		switch (view.getId()) {
		case R.id.rb_male:
			sIndex = 0;

			ll_mtyp.removeAllViews();
			ll_ftyp.removeAllViews();
			// Male shows the same pair as the normal category tab; female shows only the woman
			// table in ll_ftyp and leaves ll_mtyp empty.
			ll_ftyp.addView(TransformationView.getNormalSexFView(this));
			ll_mtyp.addView(TransformationView.getNormalSexMView(this));
			break;
		case R.id.rb_female:
			sIndex = 1;

			ll_mtyp.removeAllViews();
			ll_ftyp.removeAllViews();
			ll_ftyp.addView(TransformationView.getWoManTypView(this));

			break;
		}
		if (sCurrentTabIndex != sIndex) {
			sexTabs[sCurrentTabIndex].setSelected(false);
		}

		sexTabs[sIndex].setSelected(true);
		sCurrentTabIndex = sIndex;
		scrollView.post(new TransformationScrollRunnable(this));

	}

	/**
	 * Makes the status bar translucent from KitKat, then tints it with title_bg.
	 */
	private void setTopBackground() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			setTranslucentStatus(true);
		}
		SystemBarTintManager tintManager = new SystemBarTintManager(this);
		tintManager.setStatusBarTintEnabled(true);
		tintManager.setStatusBarTintResource(R.color.title_bg);// 通知栏所需颜色
	}

	@TargetApi(19)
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

	/**
	 * Package-visible so TransformationShareClickListener can call it; the shared text uses the
	 * title 衣服尺码 set in onCreate.
	 */
	final void showShare() {
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();

		// title标题
		oks.setTitle("示例应用");
		// titleUrl是标题的网络链接
		oks.setTitleUrl("http://www.sampleapp.example/download");
		// text是分享文本
		oks.setText("[示例应用]" + tv_title.getText().toString());
		// imagePath是图片的本地路径
		oks.setImagePath("/sdcard/namecard/alnetec.png");// 确保SDcard下面存在此张图片
		// url是分享的链接
		oks.setUrl("http://www.sampleapp.example/download");
		// site是分享此内容的网站名称
		oks.setSite(getString(R.string.app_name));
		// siteUrl是分享此内容的网站地址
		oks.setSiteUrl("http://www.sampleapp.example/download");

		// 启动分享GUI
		oks.show(this);
	}

}
