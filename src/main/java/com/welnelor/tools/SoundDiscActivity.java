/*
 * Runs a sound level meter screen. onResume creates a temp recording file, starts MyMediaRecorder
 * and launches a ListenRunnable thread that samples it; onPause and onDestroy stop the recorder.
 * The thread writes each reading to World.dbCount and the dial view, and posts UpdateListRunnable,
 * so DbAdapter highlights the matching row among thirteen reference levels and the list scrolls to
 * it. The static accessors let helper listeners and runnables in this package reach private state.
 * TouchListener and TouchRunnable pause that scrolling through flag for three seconds after a
 * touch.
 */
package com.welnelor.tools;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekey.OnekeyShare;

import com.renrizo.activity.R;
import com.alnetec.ui.SystemBarTintManager;
import com.welnelor.soundmeter.FileUtil;
import com.welnelor.soundmeter.MyMediaRecorder;
import com.welnelor.soundmeter.SoundDiscView;
import com.welnelor.soundmeter.World;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SoundDiscActivity extends Activity {

	private MyMediaRecorder mRecorder;
	private Thread thread;
	/**
	 * Auto-scroll switch read by UpdateListRunnable on the UI thread. TouchListener sets it to
	 * false, and TouchRunnable sets it back to true three seconds later.
	 */
	Boolean flag = true;
	private SoundDiscView soundDiscView;
	ListView discView_data; 
	/**
	 * Loop condition for ListenRunnable. It is set true in onResume before recording starts, and
	 * false in onPause.
	 */
	private boolean bListener = true;
	/**
	 * Read by ListenRunnable after each sleep. onDestroy clears it only when a thread has been
	 * started.
	 */
	private boolean isThreadRun = true;
	/**
	 * Reference rows built by intData, where row i describes (i + 1) * 10 dB. UpdateListRunnable
	 * uses the list's size to cap the scroll position.
	 */
	List<Map<String, Object>> datas = new ArrayList<Map<String, Object>>();
	DbAdapter adapter ;
	/**
	 * Latest reading from getMaxDiff, written by the ListenRunnable thread on each pass.
	 */
	float volume = 10000;
	/**
	 * 页面顶部文字
	 */
	private TextView tv_title;
	
	/**
	 * 返回的布局
	 */
	private LinearLayout ll_onclick;
	
	private ImageView iv_share;

	// 供同包的监听器和线程访问私有成员
	static void share(SoundDiscActivity activity) {
		activity.showShare();
	}

	static void setFlag(SoundDiscActivity activity, Boolean flag) {
		activity.flag = flag;
	}

	static boolean isListening(SoundDiscActivity activity) {
		return activity.bListener;
	}

	static boolean isThreadRunning(SoundDiscActivity activity) {
		return activity.isThreadRun;
	}

	static SoundDiscView getSoundDiscView(SoundDiscActivity activity) {
		return activity.soundDiscView;
	}

	static MyMediaRecorder getRecorder(SoundDiscActivity activity) {
		return activity.mRecorder;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setTopBackground();
		setContentView(R.layout.activity_db);
		// datas is filled before initView hands it to DbAdapter, so all thirteen rows appear at
		// first draw.
		intData();
		initView();
	}
	
	private void initView() {
		iv_share = (ImageView)findViewById(R.id.iv_share);
		tv_title = (TextView) findViewById(R.id.tv_title);
		ll_onclick = (LinearLayout) findViewById(R.id.ll_onclick);
		// The recorder is created once per activity. Each onResume gives it a new file and starts
		// it again.
		mRecorder = new MyMediaRecorder();
		soundDiscView = (SoundDiscView) this.findViewById(R.id.soundDiscView);
		discView_data = (ListView) this.findViewById(R.id.discView_data);
		adapter = new DbAdapter(this, datas);
		discView_data.setAdapter(adapter);
		tv_title.setText("测噪音");
		ll_onclick.setOnClickListener(new BackListener(this));
		iv_share.setOnClickListener(new ShareListener(this));
		discView_data.setOnTouchListener(new TouchListener(this));
	}

	/**
	 * 静态数据
	 */
	private void intData() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("desc", "10dB: 呼吸声");
		map.put("flag", false);
		datas.add(map);
		
		map = new HashMap<String, Object>();
		map.put("desc", "20dB: 树上叶子碰撞声");
		map.put("flag", false);
		datas.add(map);
		
		map = new HashMap<String, Object>();
		map.put("desc", "30dB: 亲密的窃窃私语");
		map.put("flag", false);
		datas.add(map);
		
		map = new HashMap<String, Object>();
		map.put("desc", "40dB: 安静的图书馆，低声细语");
		map.put("flag", false);
		datas.add(map);
		
		map = new HashMap<String, Object>();
		map.put("desc", "50dB: 安静的办公室");
		map.put("flag", false);
		datas.add(map);
		
		map = new HashMap<String, Object>();
		map.put("desc", "60dB: 两人正常谈话声");
		map.put("flag", false);
		datas.add(map);
		
		map = new HashMap<String, Object>();
		map.put("desc", "70dB: 繁忙的交通，手机铃声");
		map.put("flag", false);
		datas.add(map);
		
		map = new HashMap<String, Object>();
		map.put("desc", "80dB: 繁忙的街道，闹钟铃声");
		map.put("flag", false);
		datas.add(map);
		
		map = new HashMap<String, Object>();
		map.put("desc", "90dB: 3英尺内的正常交谈");
		map.put("flag", false);
		datas.add(map);
		
		map = new HashMap<String, Object>();
		map.put("desc", "100dB: 地铁列车，吹风机");
		map.put("flag", false);
		datas.add(map);
		
		map = new HashMap<String, Object>();
		map.put("desc", "110dB: 摇滚音乐，小孩的哭声");
		map.put("flag", false);
		datas.add(map);
		
		map = new HashMap<String, Object>();
		map.put("desc", "120dB: 刺耳声音的底限，雷声");
		map.put("flag", false);
		datas.add(map);
		
		map = new HashMap<String, Object>();
		map.put("desc", "130dB: 喷气式发动机声");
		map.put("flag", false);
		datas.add(map);
	}
	
	private void startListenAudio() {
		// Each call creates a new thread, so every resume that starts recording launches a fresh
		// ListenRunnable.
		thread = new Thread(new ListenRunnable(this));
		thread.start();
	}

	public void startRecord(File mRecAudioFile) {
		
		try {
			mRecorder.setMyRecAudioFile(mRecAudioFile);
			// The sampling thread starts only when startRecorder reports success; a false result
			// only shows a toast.
			if (mRecorder.startRecorder()) {
				startListenAudio();
			} else {
				Toast.makeText(this, "启动录音失败", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			Toast.makeText(this, "录音机已被占用或录音权限被禁止", Toast.LENGTH_SHORT)
					.show();
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Set before startRecord so the new thread passes its first isListening check.
		bListener = true;
		
		File mRecAudioFile = FileUtil.createFile("temp.amr");
		// A null file skips recording entirely and only shows a toast.
		if (mRecAudioFile != null) {
			Log.v("file", "file =" + mRecAudioFile.getAbsolutePath());
			startRecord(mRecAudioFile);
		} else {
			// A duration of 1 is Toast.LENGTH_LONG.
			Toast.makeText(getApplicationContext(), "创建文件失败", 1).show();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		bListener = false;
		mRecorder.delete(); // 停止

	}

	@Override
	protected void onDestroy() {
		// Clears isThreadRun and drops the reference without joining the thread. The recorder is
		// released either way.
		if (thread != null) {
			isThreadRun = false;
			thread = null;
		}
		mRecorder.delete();
		super.onDestroy();
	}

	/**
	 * Draws the reference rows and highlights the row whose index equals World.dbCount / 10,
	 * truncated. UpdateListRunnable triggers the redraw through notifyDataSetChanged.
	 */
	class DbAdapter extends BaseAdapter {

		private LayoutInflater mInflater;
		List<Map<String, Object>> datas;

		public DbAdapter(Context context,List<Map<String, Object>> datas) {
			this.mInflater = LayoutInflater.from(context);
			this.datas = datas;
		}

		@Override
		public int getCount() {
			return datas.size();
		}

		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {

				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.list_db, null);
				holder.img = (ImageView) convertView.findViewById(R.id.db_img);
				holder.desc = (TextView) convertView.findViewById(R.id.db_desc);

				convertView.setTag(holder);
			} else {

				holder = (ViewHolder) convertView.getTag();
			}

			holder.desc.setText(datas.get(position).get("desc").toString());
			// Example: a dbCount of 45 gives 4.5, which the cast makes 4, so row 4 (50dB) is
			// highlighted. Values from -9 to 9 all land on row 0, and 130 or more matches no row.
			if((int)(World.dbCount / 10.0F) == position){
				holder.desc.setTextColor(0xFF3BCCB3);
				holder.img.setVisibility(View.VISIBLE);
			}else{
				holder.desc.setTextColor(0xFF808080);
				holder.img.setVisibility(View.INVISIBLE);
			}
			return convertView;
		}

		public final class ViewHolder {
			public ImageView img;
			public TextView desc;
		}
	}
	
	/**
	 * On KitKat and later, makes the status bar translucent, then tints it with title_bg.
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
	 * Sets or clears the translucent-status bit. The window applies the change only when
	 * setAttributes is called.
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
	 * 测噪音.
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
		oks.show(SoundDiscActivity.this);
	}
}
