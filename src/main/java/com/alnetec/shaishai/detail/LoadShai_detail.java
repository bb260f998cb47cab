/*
 * Loads one post's detail into two caller-supplied views and keeps the post data in static fields.
 * The first constructor stores the context, the two views and three counter buttons, then starts a
 * thread with a DetailRunnable. When a message carrying a JSON string reaches the static handler
 * with status 200, it copies the "info" fields into the statics and calls mytask. mytask binds the
 * header views and counters, and loadPic shows the first image sized by setImageAutoAdjust. Every
 * field is static, so each new instance overwrites the state the handler and the static getters
 * read.
 */
package com.alnetec.shaishai.detail;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.renrizo.activity.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadShai_detail {
	/**
	 * Shared by every instance; whichever instance was built last decides the views, context and
	 * buttons that mytask fills.
	 */
	private static String shai_id;
	private static String username;
	private static View view;
	private static View view2;
	private static boolean isget=false;
	private static boolean isguan;
	private static boolean iscang;
	private static boolean iszan;
	private static boolean iszhuan;
	private static String nick;
	private static String message;
	private static String img;
	private static Context context;
	private static ViewHolder holder;
	private static String touxiang;
	private static RadioButton argueButton, forwardButton, likeButton;
	private static int width;
	private static int height;
	private static String times;
	private static int pins;
	private static int zhuans;
	private static int zans;

	/**
	 * The statics must be set before onloaddetail starts the thread, because mytask reads view,
	 * view2, context and the three buttons; res_view holds the header widgets and res_view2 holds
	 * the ssd_* counter buttons.
	 */
	public LoadShai_detail(final Context res_context, int res_pos,
			final String res_shai_id, final String res_username, View res_view,
			View res_view2, RadioButton argue, RadioButton forward,
			RadioButton like) {
		this.shai_id = res_shai_id;
		this.username = res_username;
		this.view = res_view;
		this.view2 = res_view2;
		this.context = res_context;
		this.argueButton = argue;
		this.forwardButton = forward;
		this.likeButton = like;
		onloaddetail();

	}

	/** The post shai_id of the user id, for a screen that takes the reply on handler h. */
	public LoadShai_detail(String id, String shaiId, Handler h) {
		// Only the id fields change, so a later mytask still depends on the views, context and
		// buttons stored by the other constructor.
		this.username = id;
		this.shai_id = shaiId;
	}

	/**
	 * Reloading starts a fresh thread each call, exactly as construction does.
	 */
	public void loadData() {
		onloaddetail();
	}

	public void onloaddetail() {
		new Thread(new DetailRunnable(this)).start();
	}

	/**
	 * A no-argument Handler binds to the Looper of the thread that initialises the class, so
	 * mytask runs there. Replies that are not status 200 are ignored without feedback.
	 */
	private static Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			String str = (String) msg.obj;
			Log.e("", "obj:" + str);
			try {
				JSONObject json = new JSONObject(str);
				int status = Integer.parseInt(json.getString("status"));
				if (status == 200) {

					// Every key is required; a missing one throws JSONException partway through,
					// leaving the earlier statics updated and skipping mytask.
					JSONObject obj = json.getJSONObject("info");
					nick = obj.getString("nick");
					touxiang = obj.getString("headurl");
					message = obj.getString("message");
					times = obj.getString("time");
					// Kept as raw JSON array text and parsed later in loadPic.
					img = obj.getString("images");
					pins = obj.getInt("commentnum");
					zhuans = obj.getInt("transpondnum");
					zans = obj.getInt("likenum");
					iszan = obj.getBoolean("isliked");
					iscang = obj.getBoolean("iscollected");
					iszhuan = obj.getBoolean("istranspond");
					isguan = obj.getBoolean("isconcern");
					mytask();

				}
			} catch (JSONException e) {

				e.printStackTrace();
			}
		}
	};

	private static void mytask() {
		// A new holder is built on every reply; header widgets come from view and counter buttons
		// from view2.
		holder = new ViewHolder();
		holder.nick = (TextView) view.findViewById(R.id.ss_detail_username);
		holder.head = (ImageView) view.findViewById(R.id.touxiang);
		holder.time = (TextView) view.findViewById(R.id.pub_time);
		holder.imgs = (ImageView) view.findViewById(R.id.xiangqing_detail_tupian);
		holder.message = (TextView) view.findViewById(R.id.guanzhu);
		holder.pic_count = (TextView) view.findViewById(R.id.ssd_piccount);
		holder.img_rl = (RelativeLayout) view.findViewById(R.id.img_rl);
		holder.argue = (RadioButton) view2.findViewById(R.id.ssd_argue);
		holder.zhuan = (RadioButton) view2.findViewById(R.id.ssd_zhuanfa);
		holder.zan = (RadioButton) view2.findViewById(R.id.ssd_dianzan);

		holder.nick.setText(nick);
		holder.message.setText(message);
		// Expects at least 19 characters: characters 0-9 and 11-18 are joined by three spaces in
		// place of character 10; a shorter string throws StringIndexOutOfBoundsException.
		holder.time.setText(times.substring(0, 10) + "   "
				+ times.substring(11, 19));
		holder.argue.setText("评论:" + pins);
		holder.zhuan.setText("转发:" + zhuans);
		holder.zan.setText("点赞:" + zans);
		// The same counts are written both to the buttons found in view2 and to the buttons passed
		// into the constructor.
		argueButton.setText("评论:" + pins);
		forwardButton.setText("转发:" + zhuans);
		likeButton.setText("点赞:" + zans);
		loadPic();
		BitmapUtils bmUtils = new BitmapUtils(context);
		// If the avatar URL fails to load, R.drawable.touxiang is shown instead.
		bmUtils.configDefaultLoadFailedImage(R.drawable.touxiang);
		bmUtils.display(holder.head, touxiang);
		
		holder.imgs.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			}
		});
		holder.head.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
			}
		});

	}

	/**
	 * An empty array hides img_rl; otherwise only the first URL is displayed and pic_count shows
	 * the total, so three URLs display the first and the text "3".
	 */
	private static void loadPic() {
		try {
			JSONArray jsonArray = new JSONArray(img);
			if (jsonArray.length() == 0) {
				holder.img_rl.setVisibility(View.GONE);
			} else {
				holder.img_rl.setVisibility(View.VISIBLE);
				setImageAutoAdjust(jsonArray.getString(0));
				BitmapUtils bitmapUtils = new BitmapUtils(context);
				bitmapUtils.display(holder.imgs, jsonArray.getString(0));
				holder.pic_count.setText(String.valueOf(jsonArray.length()));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the size from the key's last two path segments, skipping two characters of each. For
	 * ".../W640/H480.jpg", Height is "480" and Width is "640"; with a screen 1080 px wide, height
	 * = (int)(480*1080/640+0.5) = 810. Both substrings are cut for every key, but they are parsed
	 * only when the key contains "/W".
	 */
	private static void setImageAutoAdjust(String photokey) {
		int end = photokey.lastIndexOf("/");
		int ends = photokey.lastIndexOf(".");

		String Height = photokey.substring(end + 2, ends);

		int start = photokey.substring(0, end).lastIndexOf("/");
		String Width = photokey.substring(start + 2,
				photokey.substring(0, end).length());

		Log.e("", "width" + width + ",height" + height);
		Log.e("", "Width" + Width + ",Height" + Height);

		if (photokey.contains("/W")) {
			Double p_height = Double.valueOf(Height);
			Double p_width = Double.valueOf(Width);
			// The image spans the full screen width, and the height keeps the key's aspect ratio,
			// rounded half up.
			width = context.getResources().getDisplayMetrics().widthPixels;
			height = (int) (p_height * width / p_width + 0.5);
			ViewGroup.LayoutParams lp = holder.imgs.getLayoutParams();
			lp.width = width;
			lp.height = height;
			holder.imgs.setLayoutParams(lp);
		}
	}

	/**
	 * Returns the value last written by the handler or by setPins.
	 */
	public static int getPins() {
		return pins;
	}

	/**
	 * Changes only the stored number; button texts keep what mytask last set.
	 */
	public static void setPins(int pins) {
		LoadShai_detail.pins = pins;
	}

	public static int getZhuans() {
		return zhuans;
	}

	public static void setZhuans(int zhuans) {
		LoadShai_detail.zhuans = zhuans;
	}

	public static int getZans() {
		return zans;
	}

	public static void setZans(int zans) {
		LoadShai_detail.zans = zans;
	}

	public static String getNick() {
		return nick;
	}

	public static String getMessage() {
		return message;
	}

	public static String getImg() {
		return img;
	}

}
