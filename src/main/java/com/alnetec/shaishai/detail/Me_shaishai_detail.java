/*
 * Activity that shows one post in detail: author, content, image and time, with like, collect,
 * forward, comment and follow actions, and a pull-to-refresh list below that can show one of three
 * row sets through ad1, ad2 and ad3. onCreate binds views in initview, then initData starts the
 * status check, loads the post through LoadShai_detail and builds the adapters. Each network
 * action runs a Runnable on a new thread that reads this activity's package-visible fields.
 * Results come back as messages to handler, which updates views and lists on the main thread. The
 * iszan, iscang and isguanzhu flags decide which request a click sends.
 */
package com.alnetec.shaishai.detail;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ali.fixHelper;
import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.activity.BaseActivity;
import com.lidroid.xutils.BitmapUtils;
import com.renrizo.activity.R;
import com.alnetec.avtivity.bean.SaisaiBean;
import com.alnetec.shaishai.util.ImageLoader;
import com.alnetec.ui.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;

public class Me_shaishai_detail extends BaseActivity implements
		View.OnClickListener {

	private TextView name;
	private TextView shijian;
	private ImageView touxiang;
	private TextView picct;
	private TextView content;
	private ImageView xiangqing_pic;

	private String neirong;
	private String imageUrl;
	private String headUrl;

	ImageButton btn_dian;
	LinearLayout btl_dian;
	private LinearLayout btl_share;
	private LinearLayout btl_zhuan;
	private LinearLayout btl_pin;
	ImageButton btn_cang;
	private LinearLayout btl_cang;
	private ImageButton btn_cang1;
	private RadioButton dianzan;
	private RadioButton argue;
	RadioButton zhuanfa;
	private ImageView bt_return;
	private ArrayList<RadioButton> detail_list;

	RadioButton a_zhuanfa;
	private RadioButton a_dianzan;
	private RadioButton a_argue;
	private Dialog alertdialog;
	private BitmapUtils bitmapUtils;
	private String time;
	XListView ssd2v_listView1;

	private int height;
	private LinearLayout ssd2_l_bot;
	LinearLayout ll_pop;
	// 图片加载工具类
	ImageLoader imageLoader1;
	/**
	 * Raw reply strings; data1 is written by LoadZhuanRunnable on its worker thread.
	 */
	String data0;
	String data1;
	String data2;

	/**
	 * Cleared by the handler once a page arrives or paging ends.
	 */
	boolean isFlushing = false;
	boolean isMore = false;
	private int width;
	private Animation animation;
	private int pin_count;
	private int zan_count;
	private String ccg_data;
	long Now_time;
	private String username;

	int start = 0;
	 int skipt=10;
	/**
	 * Upper time bound for forward paging. It is set once in initData, so every later page uses
	 * the same cut-off.
	 */
	String nowtime;
	String id;
	String shai_id;
	/**
	 * Backing lists for ad1, ad2 and ad3, appended by handler cases 1 to 3. The size of listsb
	 * also sets how far the like animation travels.
	 */
	ArrayList<SaisaiBean> listsb = new ArrayList<SaisaiBean>();
	ArrayList<SaisaiBean> listsb2 = new ArrayList<SaisaiBean>();
	ArrayList<SaisaiBean> listsb3 = new ArrayList<SaisaiBean>();

	SaisaiBean saisaiBean;
	SaisaiBean saisaiBean2;
	SaisaiBean saisaiBean3;

	SSD_2_adapter ad1;
	SSD_2_adapter ad2;
	SSD_2_adapter ad3;
	/**
	 * Set true by handler case 6 when the status reply says liked. onClick sends an unlike when it
	 * is true and a like when it is false.
	 */
	boolean iszan;

	/**
	 * Flipped by onClick as soon as a collect or uncollect request starts, and set true by handler
	 * case 6.
	 */
	boolean iscang;
	boolean ispin; // 用于判断是点击“评论”->进入该界面 还是 点击图片->进入该界面
	/**
	 * Forward count shown in zhuanfa and a_zhuanfa. It comes from the "zhuan" intent extra and is
	 * raised by ZhuanClickListener.
	 */
	int zhuan_count;
	boolean iszhuan; // 用于判断转发显示图标
	Button bt_guan;
	boolean isguanzhu;
	boolean isdian;
	LoadShai_detail ld;
	public View view1;
	public View view2;

	static {
		fixHelper.fixfunc(new int[] { 773, 774, 775, 776, 777, 778, 779,
				780, 781, 782, 783, 784, 785, 786, 787, 788, 789, 790, 791,
				792 });
	}

	@Override
	@SuppressLint("DefaultLocale")
	protected void onCreate(Bundle savedInstanceState) {
		// initview must run before initData, because initData passes the username field that
		// initview sets at its end.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ss_detail);

		initview();
		initData();

	}

	@SuppressLint("SimpleDateFormat")
	private void initData() {
		// 检查关注，点赞，收藏
		checkZSG(username);
		// 获取数据
		shai_id = getIntent().getStringExtra("shai_id");

		// 获得当前时间
		Date now = new Date();
		// Formats as year-month-day then 24-hour hours:minutes:seconds, the form used for end_time
		// in LoadZhuanRunnable.
		SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		nowtime = ft.format(now);
		Log.e("nowtime", nowtime);

		Log.e("id", id + "");
		// ld gets the handler, so its results come back as messages to MeShaiDetailHandler.
		ld = new LoadShai_detail(id, shai_id, handler);
		ld.loadData();
		// Each adapter gets its own list and a different one of its three flags set. None is
		// attached to the list here; onClick attaches ad3 when a like is sent.
		ad1 = new SSD_2_adapter(this, listsb, true, false, false);
		ad2 = new SSD_2_adapter(this, listsb2, false, true, false);
		ad3 = new SSD_2_adapter(this, listsb3, false, false, true);
		Log.e("listsb.。。。。。。", listsb.toString());
	}

	final native void loadpins(int skip);

	/**
	 * Each call starts a new thread, and skip becomes the page offset in LoadZhuanRunnable.
	 */
	final void loadzhuan(int skip) {
		new Thread(new LoadZhuanRunnable(this, skip)).start();
	}

	final native void loadzan(int skip);

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void initview() {

		touxiang = (ImageView) findViewById(R.id.ssdetail_user);

		name = (TextView) findViewById(R.id.ss_detail_nicheng);
		content = (TextView) findViewById(R.id.ssdetail_content);
		shijian = (TextView) findViewById(R.id.textView2);
		xiangqing_pic = (ImageView) findViewById(R.id.ss_detail_pic);

		/**
		 * bt_return
		 */
		bt_return = (ImageView) findViewById(R.id.ssd_l_fanhui);
		bt_return.setOnClickListener(this);

		/**
		 * 关注
		 */

		bt_guan = (Button) findViewById(R.id.ssd_l_guanzhu);
		bt_guan.setOnClickListener(this);

		btl_pin = (LinearLayout) findViewById(R.id.ssd_btl_pinglun);
		btl_dian = (LinearLayout) findViewById(R.id.ssd_btl_dianzan);
		btl_cang = (LinearLayout) findViewById(R.id.ssd_btl_shoucang);
		btl_zhuan = (LinearLayout) findViewById(R.id.ssd_btl_zhuanfa);
		btl_share = (LinearLayout) findViewById(R.id.ssd_btl_share);
		zhuanfa = (RadioButton) findViewById(R.id.ssd_zhuanfa);
		a_argue = (RadioButton) findViewById(R.id.a_argue);
		a_zhuanfa = (RadioButton) findViewById(R.id.a_zhuanfa);
		a_dianzan = (RadioButton) findViewById(R.id.a_dianzan);

		ssd2v_listView1 = (XListView) findViewById(R.id.ssd2v_listView1);
		ssd2_l_bot = (LinearLayout) findViewById(R.id.ssd2_l_bot);
		btn_dian = (ImageButton) findViewById(R.id.ssd_btn_dianzan);
		btn_cang = (ImageButton) findViewById(R.id.ssd_btn_shoucang);
		btn_cang.setOnClickListener(this);
		btn_cang1 = (ImageButton) findViewById(R.id.ssd_btn_share);
		btn_cang1.setOnClickListener(this);
		btn_dian.setOnClickListener(this);
		ssd2v_listView1.setPullRefreshEnable(true);
		ssd2v_listView1.setPullLoadEnable(true);
		// 获取点赞的人数
		Intent intent = getIntent();
		String label = intent.getStringExtra("label");
		// The "label" extra must be present, because a null label throws NullPointerException
		// here. With "pic", the counts come from intent extras, defaulting to 0. With "pin", the
		// like and comment counts come from LoadShai_detail's shared values. Any other label
		// leaves all counts at 0.
		if (label.equals("pic")) {

			zan_count = getIntent().getIntExtra("zan", 0);
			pin_count = getIntent().getIntExtra("pin", 0);
			zhuan_count = getIntent().getIntExtra("zhuan", 0);
			Log.e("zanpic", zan_count + "");
			ispin = false;
		} else if (label.equals("pin")) {
			zan_count = LoadShai_detail.getZans();
			pin_count = LoadShai_detail.getPins();
			zhuan_count = getIntent().getIntExtra("zhuan", 0);
			Log.e("zan", zan_count + "");
			btl_pin.setOnTouchListener(new OnTouchListener() {

				@SuppressLint("NewApi")
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						btl_pin.setBackgroundResource(R.drawable.ss_d_press);
					} else if (event.getAction() == MotionEvent.ACTION_UP) {
						btl_pin.setBackgroundResource(R.drawable.ss_d_nomal);
					}
					// Returning false lets the touch event go on to normal click handling after
					// the background swap.
					return false;
				}
			});
			a_zhuanfa.setBackgroundResource(R.drawable.ss_d_press);
			a_dianzan.setBackgroundResource(R.drawable.ss_d_nomal);
			a_argue.setBackgroundResource(R.drawable.ss_d_nomal);

		}
		// 获取转发的人数
		a_zhuanfa.setText("转发:" + zhuan_count);
		// 判断转发图标
		if (zhuan_count != 0) {

			iszhuan = true;
			btl_zhuan.setBackgroundResource(R.drawable.zhuan_press);
		}
		zhuanfa.setText("转发：" + zhuan_count);

		username = DemoApplication.getInstance().getUserName();
		Log.e("username", username);

	}

	@Override
	@SuppressLint("ClickableViewAccessibility")
	@SuppressWarnings("ResourceAsColor")
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void onClick(View arg0) {

		switch (arg0.getId()) {

		case R.id.ssd_btn_shoucang:
			// The flag flips as soon as the request starts, not when it answers, and btl_cang
			// stays unclickable afterwards.
			if (!iscang) {
				btl_cang.setClickable(false);
				addcang(shai_id);
				iscang = true;
			} else if (iscang) {

				btl_cang.setClickable(false);
				cancelcang(shai_id);
				iscang = false;
			}
			break;
		case R.id.ssd_btn_dianzan:
			// A like disables btl_dian, shows the bottom bar and switches the list to ad3 before
			// the request returns. Message 10 re-enables btl_dian only after an unlike.
			if (!iszan) {
				btl_dian.setClickable(false);
				dianzan(shai_id);
				ssd2_l_bot.setVisibility(View.VISIBLE);
				ssd2v_listView1.setAdapter(ad3);

			} else if (iszan) {
				btl_dian.setClickable(false);
				canceldianzan(shai_id);
			}

			break;
		case R.id.ssd_btl_pinglun:
			Intent intent = new Intent();
			intent.setClass(Me_shaishai_detail.this, com.alnetec.activity.ShaiShaiComment.class);
			intent.putExtra("label", 0);
			intent.putExtra("shai_username", id);
			intent.putExtra("shai_id", shai_id);
			startActivity(intent);
			break;
		case R.id.ssd_l_guanzhu:
			// The label and flag change before the request. For a follow, handler message 5 later
			// sets the same state again.
			if (!isguanzhu) {
				bt_guan.setText("取消关注");
				isguanzhu = true;
				add_guan();
			} else if (isguanzhu) {
				bt_guan.setText("关注");
				isguanzhu = false;
				cancel_guan();
			}
			break;
		case R.id.ssd_l_fanhui:

			this.finish();
			break;
		case R.id.ssd_btl_zhuanfa:

			SpannableString spannable = new SpannableString("这枝晒晒不错哦，推荐给您，赶快看看吧！！！");
			spannable.setSpan(
					new ForegroundColorSpan(getResources().getColor(R.color.purl)), 0,
					spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			// A new dialog is built on each click and kept in zhuanDialog so the two listeners can
			// dismiss it.
			zhuanDialog = new Dialog(this, R.style.dialog_common);
			zhuanDialog.setContentView(R.layout.im_dialog);
			EditText et_say = (EditText) zhuanDialog
					.findViewById(R.id.im_dialog_editText1);
			et_say.setText(spannable);
			
			Button bt = (Button) zhuanDialog.findViewById(R.id.im_dialog_button2);
			// One-line summary of the post from id, the shown name and time, and neirong, passed
			// along as the forward's message.
			String message = String.format(
					"转发了一枝 %1$s 的晒晒 %2$s：  %3$s:%4$s", id, name.getText(),
					shijian.getText(), neirong);

			JSONArray jsonArray = new JSONArray();
			jsonArray.put(imageUrl);
			String username0 = DemoApplication.getInstance().getUserName();
			bt.setOnClickListener(new ZhuanClickListener(this,et_say,message,jsonArray,username0));
			Button bt_no = (Button) zhuanDialog.findViewById(R.id.im_dialog_bt_share);

			bt_no.setOnClickListener(new DismissClickListener(this));

			Window dialog = zhuanDialog.getWindow();
			// The dialog is shown first and then resized to 80 percent of the display width; 1080
			// pixels gives a width of 864.
			zhuanDialog.show();
			WindowManager.LayoutParams lp = dialog.getAttributes();
			width = getWindowManager().getDefaultDisplay().getWidth();
			lp.width = (int) (width * 0.8);
			zhuanDialog.getWindow().setAttributes(lp);

			break;

		}
	}

	private void canceldianzan(String saisaiid) {
		new Thread(new DeleteZanRunnable(this, saisaiid)).start();
	}
	private void dianzan(String saisaiid) {
		new Thread(new ZanRunnable(this, saisaiid)).start();
	}
	/**
	 * The collect requests only log the reply and post no message; onClick sets iscang when it
	 * sends one, and the button background stays as it was.
	 */
	private void addcang(String saisaiid) {
		new Thread(new AddCangRunnable(this, saisaiid)).start();
		
	}
	@SuppressWarnings("unused")
	private void cancelcang(String saisaiid) {
		new Thread(new DeleteCangRunnable(this, saisaiid)).start();
	}

	/**
	 * Adds a full-size transparent LinearLayout to the window's decor view on each call, with id
	 * Integer.MAX_VALUE; nothing in this class removes it.
	 */
	private ViewGroup createAnimLayout() {
		ViewGroup rootView = (ViewGroup) this.getWindow().getDecorView();
		LinearLayout animLayout = new LinearLayout(this);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		animLayout.setLayoutParams(lp);
		animLayout.setId(Integer.MAX_VALUE);
		animLayout.setBackgroundResource(android.R.color.transparent);
		rootView.addView(animLayout);
		return animLayout;
	}

	public void addAnimation() {
		ViewGroup animLayout = createAnimLayout();
		// 获得要添加动画的view的父组件
		ViewGroup parent = (ViewGroup) ssd2_l_bot;
		// 这里设置添加动画view的位置信息
		int[] parentLocation = new int[2];
		parent.getLocationInWindow(parentLocation);
		// 获得屏幕尺寸
		@SuppressWarnings("deprecation")
		int windowHeight = Me_shaishai_detail.this.getWindowManager()
				.getDefaultDisplay().getHeight();
		float endY;
		// With no rows, the view travels the window height less the bottom bar and 5 pixels, so
		// 1920 minus 120 minus 5 gives 1795. With rows, it travels 128 pixels per row, so 3 rows
		// give 384.
		if (listsb.size() == 0)
			endY = windowHeight - ssd2_l_bot.getHeight() - 5;

		else if (listsb.size() > 0)
			endY = listsb.size() * 128;
		else
			endY = (listsb.size() - 1) * 128;

		// 添加动画view
		View view = addViewToAnimLayouts(animLayout, btn_dian,
				new int[] { parentLocation[0], parentLocation[1] });

		// Moves the view up by endY over 800 milliseconds. With fill-after off, it does not stay
		// at the end position when the animation ends.
		Animation translateAnimation = new TranslateAnimation(0, 0, 0, -endY);
		AnimationSet set = new AnimationSet(true);
		set.setFillAfter(false);
		set.addAnimation(translateAnimation);
		set.setDuration(800);

		view.startAnimation(set);

	}

	private void add_guan() {
		new Thread(new FollowRunnable(this)).start();
	}

	private native void cancel_guan();

	private void checkZSG(String username) {
		new Thread(new IsZsgRunnable(this, username)).start();
	} 

	/**
	 * Created with the activity instance, before onCreate, so threads started from initData can
	 * already post to it.
	 */
	@SuppressWarnings("deprecation")
	Handler handler = new MeShaiDetailHandler(this);

	private native void sendpinlun();

	private native void sendzhuanfa();

	/**
	 * Null until the first forward click builds the dialog.
	 */
	Dialog zhuanDialog;

	private native View addViewToAnimLayouts(ViewGroup vg, View view, int[] location);

}
