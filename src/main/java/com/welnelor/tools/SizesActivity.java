/*
 * Converts a typed value between the units of one measurement kind, chosen from ten bottom tabs,
 * using unit rows held by the SizesDate singleton. A tab click calls getsizes with the tab index,
 * resets rode and builds a new adapter over mileslist. The unit dialog turns the typed text into
 * rode, and dataAdapter draws every row as rode * rate + offset. isClick tracks the unit shown in
 * tv_name and checked in the dialog, while currentTabIndex tracks the highlighted tab. The layout
 * sizes the tab area from the screen width and gives the list the remaining height.
 */
package com.welnelor.tools;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekey.OnekeyShare;

import com.renrizo.activity.R;
import com.alnetec.ui.SystemBarTintManager;
import com.welnelor.util.SizeUtil;
import com.welnelor.util.SizesDate;

import java.util.List;

public class SizesActivity extends Activity implements View.OnClickListener{

	private ListView list_data; 
	
	/**
	 * 单位数据的List
	 */
	private dataAdapter adapter;
	
	/**
	 * 上下文对象
	 */
	private Context context;
	
	/**
	 * 选择单位的布局
	 */
	private RelativeLayout rl_choosing_units;
	
	/**
	 * EditText数据输入
	 */
	private EditText et_sizes;
	
	/**
	 * 页面顶部文字
	 */
	private TextView tv_title;
	
	/**
	 * 返回的布局
	 */
	private LinearLayout ll_onclick;
	
	/**
	 * The typed value in base units, which every row scales by its rate and shifts by its offset.
	 * It is reset to 1 on a tab change and set to (input - offset) / rate of the chosen unit.
	 * Example: input 5 with a chosen rate of 0.5 gives 10, so a row with rate 2 shows 20.
	 */
	private double rode = 1;
	
	private TextView tv_name;
	
	/**
	 * Position in miles of the unit shown in tv_name and checked in the unit dialog. Each tab sets
	 * its own default, and a dialog choice replaces it. The start value 2 matches the length tab's
	 * default.
	 */
	private int isClick = 2;
	
	private ImageView iv_share;
	
	private LinearLayout ll_botton;

	/**
	 * 底部小块
	 */
	public Button[] mTabs;
	
	/**
	 * 当前选中的表格的下标
	 */
	private int currentTabIndex;
	
	/***
	 * 当前点击选项指定的下标
	 */
	private int index;
	
	@Override
	protected  void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTopBackground();
		setContentView(R.layout.activity_sizes);
		context = this;
		initView();
		SizesDate.getInstance();
	}
	
	// 初始化界面中各个组件
	private void initView() {
		iv_share = (ImageView)findViewById(R.id.iv_share);
		tv_title = (TextView) findViewById(R.id.tv_title);
		ll_onclick = (LinearLayout) findViewById(R.id.ll_onclick);
		list_data = (ListView) findViewById(R.id.list_data);
		et_sizes = (EditText) findViewById(R.id.et_sizes);
		tv_name = (TextView) findViewById(R.id.tv_name);
		rl_choosing_units = (RelativeLayout) findViewById(R.id.rl_choosing_units);
		ll_botton = (LinearLayout) findViewById(R.id.ll_botton);
		rl_choosing_units.setOnClickListener(this);
		
		// The array order matches the index each tab sets in onTabClicked, so mTabs[index] is
		// always the clicked button.
		mTabs = new Button[10];
		mTabs[0] = (Button) findViewById(R.id.bt_length);
		mTabs[1] = (Button) findViewById(R.id.bt_forests);
		mTabs[2] = (Button) findViewById(R.id.bt_weight);
		mTabs[3] = (Button) findViewById(R.id.bt_volume);
		mTabs[4] = (Button) findViewById(R.id.bt_temperature);
		mTabs[5] = (Button) findViewById(R.id.bt_time);
		mTabs[6] = (Button) findViewById(R.id.bt_pressure);
		mTabs[7] = (Button) findViewById(R.id.bt_speed);
		mTabs[8] = (Button) findViewById(R.id.bt_data);
		mTabs[9] = (Button) findViewById(R.id.bt_radioactivity);
		//  把第一个tab设为选中状态
		mTabs[0].setSelected(true);
		
		/**
		 * 获取屏幕的宽高
		 */
		Display display = getWindowManager().getDefaultDisplay(); 
		int width = display.getWidth();  
		int height = display.getHeight();
		
		ViewGroup.LayoutParams lp = ll_botton.getLayoutParams(); 
		lp.width = width;
		// Integer division runs first: a 1080 px wide screen gives 216 * 2 = 432 px, and 1081 px
		// gives the same 432.
		lp.height = width/5*2;
		ll_botton.setLayoutParams(lp);
		
		ViewGroup.LayoutParams list_lp = list_data.getLayoutParams(); 
		list_lp.width = width;
		// The list gets what is left after the status bar, a 120 dp band and the tab area. For
		// example, at 1920 px high with a 75 px status bar and density 3, it is 1920 - 75 - 360 -
		// 432 = 1053 px.
		list_lp.height = height- SizeUtil.getStatusBarHeight(context)-dipToPX(context,120.0f)-width/5*2;
		list_data.setLayoutParams(list_lp);
		
		
		//设置控件的数据
		tv_name.setText(SizesDate.getInstance().miles[isClick]);
		List<SizesDate.Mile> mileslist = SizesDate.getInstance().mileslist;
		adapter = new dataAdapter(mileslist,context);
		list_data.setAdapter(adapter);
		tv_title.setText("单位转换");
		ll_onclick.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		iv_share.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showShare();
			}
		});
	}
	
	/**
	 * 底部点击事件
	 */
	public void onTabClicked(View view) {
		// An id not listed here leaves index unchanged, so the check below sees no tab change and
		// nothing is reloaded.
		switch (view.getId()) {
		case R.id.bt_length:
			index = 0;
			isClick = 2;
			break;
		case R.id.bt_forests:
			index = 1;
			isClick = 1;
			break;
		case R.id.bt_weight:
			index = 2;
			isClick = 2;
			break;
		case R.id.bt_volume:
			index = 3;
			isClick = 2;
			break;
		case R.id.bt_temperature:
			index = 4;
			isClick = 0;
			break;
		case R.id.bt_time:
			index = 5;
			isClick = 5;
			break;
		case R.id.bt_pressure:
			index = 6;
			isClick = 1;
			break;
		case R.id.bt_speed:
			index = 7;
			isClick = 1;
			break;
		case R.id.bt_data:
			index = 8;
			isClick = 2;
			break;
		case R.id.bt_radioactivity:
			index = 9;
			isClick = 1;
			break;
		}
		// Clicking the tab that is already selected keeps rode, the shown unit name and the list
		// as they are.
		if (currentTabIndex != index) {
			// With rode back at 1, each row of the new kind shows its own rate plus offset until a
			// value is converted.
			rode = 1;
			// getsizes runs before miles and mileslist are read, so tv_name and the new adapter
			// use what the call leaves in the singleton.
			SizesDate.getInstance().getsizes(index);
			tv_name.setText(SizesDate.getInstance().miles[isClick]);
			List<SizesDate.Mile> mileslist = SizesDate.getInstance().mileslist;
			adapter = new dataAdapter(mileslist,context);
			list_data.setAdapter(adapter);
			// The old button is deselected before the new one is selected. Both steps run only on
			// a real change, so exactly one tab stays highlighted.
			mTabs[currentTabIndex].setSelected(false);
			// 把当前tab设为选中状态
			mTabs[index].setSelected(true);
			currentTabIndex= index;
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_choosing_units:
			// Hides the keyboard opened for et_sizes so it does not stay over the dialog.
			InputMethodManager imm = (InputMethodManager) getSystemService(getApplicationContext().INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(et_sizes.getWindowToken(), 0);
			// The dialog's which is a position in miles and is also used to index mileslist, so
			// both lists must share the same order and length.
			AlertDialog.Builder dialog = new AlertDialog.Builder(context)
					.setIcon(android.R.drawable.ic_dialog_info)
					.setSingleChoiceItems(SizesDate.getInstance().miles, isClick,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// Empty or non-numeric text makes parseDouble throw
									// NumberFormatException. Example: typing 3 and choosing a unit
									// of rate 1000 gives 0.003, so that unit's own row shows 3.0.
									// The offset makes temperatures convert right: 212 华氏度 is (212 - 32) / 1.8
									// = 100 摄氏度.
									try {
										// This is double arithmetic, so a rate of 0 yields
										// Infinity or NaN rather than throwing.
										rode = (Double.parseDouble(et_sizes.getText().toString()) - SizesDate.getInstance().mileslist.get(which).offset) / (SizesDate.getInstance().mileslist.get(which).rate);
									} catch (NumberFormatException e) {
										// No number typed yet: only the unit changes.
									}
									tv_name.setText(SizesDate.getInstance().miles[which]);
									// Stored so the next dialog opens with this unit already
									// checked.
									isClick = which;
									// Rows read rode each time they are drawn, so this redraw
									// shows every unit converted from the new value.
									adapter.notifyDataSetChanged();
									dialog.dismiss();
								}
							});
			dialog.show();
			break;
		}
	}

	
	/**
	 * Dp转Px
	 */
	public static int dipToPX(Context ctx, float dip) {
		// Multiplies dip by the display density and truncates: 7 dp at density 2.75 is 19.25,
		// returned as 19.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dip, ctx.getResources().getDisplayMetrics());
	}
	/**
	 * Each row shows the unit name and rode times its rate plus its offset. Rows are read straight from miles by
	 * position, and getItem is not used for them.
	 */
	class dataAdapter extends BaseAdapter {

		private List<SizesDate.Mile> miles;

		Context context;

		public dataAdapter(List<SizesDate.Mile> miles, Context context) {
			this.miles = miles;
			this.context = context;
		}

		@Override
		public int getCount() {
			return miles.size();
		}

		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// A recycled row already carries its ViewHolder as its tag, so the findViewById
			// lookups run only when a row is first inflated.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.list_sizes, null);
				holder.date_left = (TextView) convertView
						.findViewById(R.id.date_left);
				holder.date_reight = (TextView) convertView
						.findViewById(R.id.date_reight);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.date_left.setText(miles.get(position).finame);
			// Concatenating with "" uses Double.toString, so 20 shows as 20.0 and 0.0001 shows as
			// 1.0E-4.
			holder.date_reight.setText(rode * (miles.get(position).rate) + miles.get(position).offset + "");
			return convertView;
		}

		final class ViewHolder {
			public TextView date_left;
			public TextView date_reight;
		}

	}
	
	/**
	 * On KitKat and later, makes the status bar translucent, then tints it with title_bg through
	 * SystemBarTintManager.
	 */
	private void setTopBackground() {
		if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.KITKAT) {
			this.setTranslucentStatus(true);
		}
		SystemBarTintManager tintManager = new SystemBarTintManager(this);
		tintManager.setStatusBarTintEnabled(true);
		tintManager.setStatusBarTintResource(R.color.title_bg);
	}

	/**
	 * Sets or clears the translucent-status bit in the window attributes. The window applies the
	 * change only when setAttributes is called.
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void setTranslucentStatus(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}
	/**
	 * Starts the share panel, whose text is a fixed bracketed tag followed by the page title, here
	 * 单位转换.
	 */
	private void showShare() {
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();
		// 分享标题
		oks.setTitle("示例应用");
		// titleUrl是标题的网络链接
		oks.setTitleUrl("http://www.sampleapp.example/download");
		// text是分享文本
		oks.setText("[示例应用]"+tv_title.getText().toString());
		// imagePath是图片的本地路径
		oks.setImagePath("/sdcard/namecard/alnetec.png");
		// 分享链接
		oks.setUrl("http://www.sampleapp.example/download");
		// site是分享此内容的网站名称
		oks.setSite(getString(com.zenrilix.R.string.app_name));
		// siteUrl是分享此内容的网站地址
		oks.setSiteUrl("http://www.sampleapp.example/download");
		// 启动分享GUI
		oks.show(SizesActivity.this);
	}
}
