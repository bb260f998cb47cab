/*
 * The main portrait screen, which pairs a ViewPager of fragments with the RadioButtons of a
 * RadioGroup used as tabs. onCreate loads the layout, collects the radio buttons in child order
 * into btnTitles and attaches MyViewPagerAdapter, then wires listeners and opens page 0. Tapping
 * button i calls setCurrentPage(i), which moves the pager and checks that button. Swipes go to
 * WelcomePageChangeListener, which reaches the buttons through getBtnTitles. Back sends the task
 * to the background instead of finishing.
 */
package com.example.test;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chatuidemo.DemoApplication;
import com.renrizo.activity.R;

import java.util.ArrayList;
import java.util.Map;

import org.apache.http.client.HttpClient;

public class WelcomeActivity extends FragmentActivity {

	protected static final String TAG = "ChatMainAcitivty";

	// Fragment(s) Current Index
	private int currentTabIndex;

	public static HttpClient httpClient;
	Map<String, String> mMap;
	public static boolean isConflict = false;
	private boolean isWaitingExit = false;
	private Boolean openOrClose = false;
	
	private ViewPager mPager;
	private ArrayList<Fragment> fragmentsList;
	private Fragment[] fragments;
	private MyViewPagerAdapter mAdapter;
	private ArrayList<RadioButton> btnTitles;
	private RadioGroup radioGroup;
	private Button btnToolBOx;
	private Button addContactView;
	public int serviceCode;
	public String desc;
	public String downlodapath;
	public RelativeLayout errorItem;
	private RadioButton mRadioSos;
	private RadioButton mRadioGroup;
	private RadioButton mRadioFriend; 
	private RadioGroup choose;
	private View popView;
	private PopupWindow popWindow;
	TextView tv111;
	private TextView unreadAddressLable;
	private TextView unreadLabel;

	public WelcomeActivity() {
	}

	private static boolean isCurrentAccountRemoved = false;

	// Lets the page change listener reach the tab buttons
	static ArrayList<RadioButton> getBtnTitles(WelcomeActivity activity) {
		return activity.btnTitles;
	}

	public static boolean getCurrentAccountRemoved() {
		return isCurrentAccountRemoved;
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		DemoApplication.getInstance().AddActivity(WelcomeActivity.this);
		// requestWindowFeature has to come before setContentView; the window refuses feature
		// requests once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setSoftInputMode(// 软键盘弹出时平移界面
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 设置该文件中view的是竖着的
		setContentView(R.layout.welcome_layout);// 加载布局文件（主界面）
		
		initView();
		setListener();
		// Must follow initView and setListener, since it uses mPager and btnTitles, which are
		// created there.
		setCurrentPage(0);
	}

	private void initView() {
		mPager = (ViewPager) findViewById(R.id.pager);
		fragmentsList = new ArrayList<Fragment>();
		radioGroup = (RadioGroup) findViewById(R.id.main_radiogroup);
		btnTitles = new ArrayList<RadioButton>();
		// Every child of the RadioGroup is cast to RadioButton, so the layout may hold only radio
		// buttons; button i stands for page i.
		for (int i = 0; i < radioGroup.getChildCount(); i++) {
			btnTitles.add((RadioButton) radioGroup.getChildAt(i));
		}
		setViewPager();
	}
	private void setViewPager() {
		// fragmentsList is handed to the adapter while still empty, and the adapter stores this
		// same list object.
		mAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), fragmentsList);
		mPager.setAdapter(mAdapter);
	}

	private void setListener() {
		mPager.setOnPageChangeListener(new WelcomePageChangeListener(this));
		
		for(int i=0;i<btnTitles.size();i++) {
			btnTitles.get(i).setOnClickListener(new MyOnClickListener(i, false));
		}
		
	}
	//标题栏图标绑定单击监听事件
	
	private class MyOnClickListener implements View.OnClickListener {
		private int index;
		private boolean isMenuBtn;
		public MyOnClickListener(int i, boolean isMenubtn) {
			this.index = i;
			this.isMenuBtn = isMenubtn;
		}
		@Override
		public void onClick(View v) {
			// Both branches call setCurrentPage(index), so the isMenuBtn flag does not change what
			// a click does.
			if(isMenuBtn) {
				setCurrentPage(index);
			}else {
				setCurrentPage(index);
			}
		}
	}

	private void initTitle() {
		
	}

	private Button[] mTabs;

	private int index;

	private RelativeLayout[] tab_containers;

	// 切换Fragment
	public void setCurrentPage(int currentId) {
		// currentId must be below the button count, or btnTitles.get throws
		// IndexOutOfBoundsException after the pager has already moved.
		mPager.setCurrentItem(currentId);
		btnTitles.get(currentId).setChecked(true);
	}

	// 控制返回键
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		boolean handled = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back moves the whole task behind other tasks and reports the key as handled, so the
			// activity stays alive; every other key falls through to the default handling.
			moveTaskToBack(true);
			break;
		default:
			handled = super.onKeyDown(keyCode, event);
			break;
		}
		return handled;
	}

}
