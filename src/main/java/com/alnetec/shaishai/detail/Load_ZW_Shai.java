/*
 * Loads and shows one post's detail page. The constructor stores the context, author, post id,
 * root view and display width in static fields and starts DetailLoadRunnable; ShaiDetailHandler
 * parses the reply into the statics through the setters and calls showDetail, which binds the
 * views and attaches the click listeners of this package. Because every field is static, building
 * a new instance replaces what the listeners and the handler read. The like and status requests
 * run on their own threads and report back to the same handler as what 3, and what 2 or 4.
 */
package com.alnetec.shaishai.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chatuidemo.DemoApplication;
import com.lidroid.xutils.BitmapUtils;
import com.renrizo.HttpUtil.HttpUtil;
import com.renrizo.activity.R;
import com.alnetec.ui.ExpandableTextView;
import com.alnetec.util.Path;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Only one post's detail can be held at a time, since all state lives in static fields shared by
 * the handler and the listeners.
 */
public class Load_ZW_Shai {
	private static String weather, img, link, addr, times, alt, nick, touxiang,
			degree, message;
	private static BitmapUtils utils;
	private static ViewHold holder;
	private static View view;
	static Context context;
	/**
	 * width is the display width passed to the constructor; height is derived from it in
	 * setImageAutoAdjust.
	 */
	private static int zhuans, pins, zans, type, width, height;
	static String shai_username, shai_id;
	private static boolean iszhuan;
	static boolean isguan = false;
	private static boolean iszan = false;
	/**
	 * Set from the status reply; the favourite listeners read it to choose between adding and
	 * cancelling.
	 */
	static boolean iscang = false;
	/**
	 * Becomes true once a status reply has been parsed; XialaClickListener only attaches working
	 * follow and favourite listeners while it is true.
	 */
	private static boolean isget = false;
	/**
	 * 对应的图片数据
	 */
	public static ArrayList<String> tu = new ArrayList<String>();

	/**
	 * The no-argument Handler binds to the looper of the thread that initialises this class, and
	 * every background request posts its reply here.
	 */
	@SuppressLint("HandlerLeak")
	static Handler handler = new ShaiDetailHandler();

	/*
	 * 供同包的handler和监听器读写详情数据
	 */
	static void setLink(String link) {
		Load_ZW_Shai.link = link;
	}

	static String getLink() {
		return link;
	}

	/** The post as the forward screen takes it: id, author, nick, message, images, type. */
	static ArrayList<String> zhuanList() {
		// img holds whatever ShaiDetailHandler stored (the trimmed imgs text or the shai_logo
		// value); type is converted so all six items are strings.
		return new ArrayList<String>(java.util.Arrays.asList(shai_id, shai_username, nick, message, img, String.valueOf(type)));
	}

	static void setType(int type) {
		Load_ZW_Shai.type = type;
	}

	static String getNick() {
		return nick;
	}

	static void setNick(String nick) {
		Load_ZW_Shai.nick = nick;
	}

	static String getTimes() {
		return times;
	}

	static void setTimes(String times) {
		Load_ZW_Shai.times = times;
	}

	static String getTouxiang() {
		return touxiang;
	}

	static void setTouxiang(String touxiang) {
		Load_ZW_Shai.touxiang = touxiang;
	}

	static void setImg(String img) {
		Load_ZW_Shai.img = img;
	}

	static void setMessage(String message) {
		Load_ZW_Shai.message = message;
	}

	static void setAddr(String addr) {
		Load_ZW_Shai.addr = addr;
	}

	static void setWeather(String weather) {
		Load_ZW_Shai.weather = weather;
	}

	static void setDegree(String degree) {
		Load_ZW_Shai.degree = degree;
	}

	static void setAlt(String alt) {
		Load_ZW_Shai.alt = alt;
	}

	static void setPins(int pins) {
		Load_ZW_Shai.pins = pins;
	}

	static void setZhuans(int zhuans) {
		Load_ZW_Shai.zhuans = zhuans;
	}

	static void setZans(int zans) {
		Load_ZW_Shai.zans = zans;
	}

	static void setIszan(boolean iszan) {
		Load_ZW_Shai.iszan = iszan;
	}

	static boolean isIszan() {
		return iszan;
	}

	static void setIszhuan(boolean iszhuan) {
		Load_ZW_Shai.iszhuan = iszhuan;
	}

	static void setIsget(boolean isget) {
		Load_ZW_Shai.isget = isget;
	}

	static boolean isIsget() {
		return isget;
	}

	public Load_ZW_Shai(Context context, int width, String username,
			String shaiid, View view) {
		// Each field is overwritten, so listeners from a previously shown post now act on this
		// post.
		Load_ZW_Shai.context = context;
		Load_ZW_Shai.shai_username = username;
		Load_ZW_Shai.shai_id = shaiid;
		Load_ZW_Shai.view = view;
		Load_ZW_Shai.width = width;
		utils = new BitmapUtils(context);
		// Nothing is bound yet; the views are only filled when the handler receives the what=1
		// reply.
		onloaddetail();
	}

	/**
	 * Called by ShaiDetailHandler after all detail fields have been set.
	 */
	static void showDetail() {
		mytask();
	}

	/**
	 * Binds the parsed statics into the view: starts the status check, finds the child views,
	 * picks the link or photo layout, fills counts and avatar and attaches the listeners. It
	 * expects times to have at least 19 characters and addr and weather to be non-null, which the
	 * what=1 parse supplies.
	 */
	private static void mytask() {
		// Runs in the background and replies as what 4 after this method returns, so iszan and
		// isget may still be false when the page first appears.
		checkZSG0(shai_username, shai_id);
		holder = new ViewHold();
		holder.rl_guiji = (LinearLayout) view.findViewById(R.id.rl_guiji);
		holder.nick = (TextView) view.findViewById(R.id.xiangqing_nicheng);
		holder.tv_guiji = (TextView) view.findViewById(R.id.tv_guiji);
		holder.share_text = (TextView) view.findViewById(R.id.item_share_text);
		holder.head = (ImageView) view.findViewById(R.id.xiangqing_touxiang);
		holder.icon_guijishow = (ImageView) view
				.findViewById(R.id.icon_guijishow);
		holder.time = (TextView) view.findViewById(R.id.xiangqing_shijian);
		holder.imgs = (ImageView) view.findViewById(R.id.xiangqing_tupian);
		holder.rl_count_max = (RelativeLayout) view
				.findViewById(R.id.rl_count_max);
		holder.message = (ExpandableTextView) view
				.findViewById(R.id.xiangqing_shuoming);
		holder.pic_count = (TextView) view.findViewById(R.id.img_count);
		holder.img_rl = (RelativeLayout) view.findViewById(R.id.rl_img);
		holder.addr = (TextView) view.findViewById(R.id.xiangqing_addr);
		holder.weather = (TextView) view.findViewById(R.id.xiangqing_wea);
		holder.alt = (TextView) view.findViewById(R.id.xiangqing_alt);
		holder.argue = (RadioButton) view.findViewById(R.id.xiangqing_pinlun);
		holder.zhuan = (RadioButton) view.findViewById(R.id.zhuanfa);
		holder.zan = (RadioButton) view.findViewById(R.id.shaishai_detail_dianzan);
		holder.xingqing_weaal = (RelativeLayout) view
				.findViewById(R.id.xingqing_weaal);
		holder.pinlun = (LinearLayout) view.findViewById(R.id.xingqing_pinglun_img);
		holder.zhuanfa = (LinearLayout) view.findViewById(R.id.xingqing_zhuanfa_img);
		holder.dianzan = (LinearLayout) view.findViewById(R.id.xingqing_dianzan_img);
		holder.xiala = (RelativeLayout) view
				.findViewById(R.id.shaishai_list_xiala0);
		// Types 4 and 5 show tu.get(0) as the icon, so for them tu must already hold at least one
		// URL.
		if (type == 2) {
			holder.share_text.setText("轨迹分享");
			holder.icon_guijishow.setImageResource(R.drawable.icon_guijishow);
		} else if (type == 3) {
			holder.share_text.setText("线路分享");
			holder.icon_guijishow.setImageResource(R.drawable.icon_guihuashow);
		} else if (type == 4) {
			holder.share_text.setText("活动分享");
			utils.display(holder.icon_guijishow, tu.get(0));

		} else if (type == 5) {
			holder.share_text.setText("资讯分享");
			utils.display(holder.icon_guijishow, tu.get(0));
		} else {
			holder.share_text.setText("");
		}
		// A non-empty link selects the link layout, where the message goes into tv_guiji and a tap
		// opens RouteClickListener; an empty link selects the photo layout and loads the pictures.
		if (!"".equals(link)) {
			holder.pic_count.setVisibility(View.GONE);
			holder.rl_guiji.setVisibility(View.VISIBLE);
			holder.rl_count_max.setVisibility(View.GONE);
			holder.tv_guiji.setText(message);
			holder.imgs.setVisibility(View.GONE);
			holder.xingqing_weaal.setVisibility(View.GONE);
			holder.rl_guiji.setOnClickListener(new RouteClickListener());
		} else {
			holder.pic_count.setVisibility(View.VISIBLE);
			holder.imgs.setVisibility(View.VISIBLE);
			holder.xingqing_weaal.setVisibility(View.VISIBLE);
			holder.rl_guiji.setVisibility(View.GONE);
			holder.rl_count_max.setVisibility(View.VISIBLE);
			holder.message.setText(message);
			loadPic();
		}
		holder.xiala.setOnClickListener(new XialaClickListener());
		holder.pinlun.setOnClickListener(new ArgueClickListener());
		holder.zhuanfa.setOnClickListener(new ForwardClickListener());
		holder.dianzan.setOnClickListener(new LikeClickListener());
		
		holder.nick.setText(nick);
		// Keeps characters 0 to 9 and 11 to 18 with three spaces between; a value shaped
		// yyyy-MM-dd HH:mm:ss shows its date and time parts and drops the separator at index 10.
		holder.time.setText(times.substring(0, 10) + "   "
				+ times.substring(11, 19));
		// Both the text "null" and an empty string hide the address, using INVISIBLE so its space
		// stays reserved.
		if (addr.equalsIgnoreCase("null") || addr.equalsIgnoreCase("")) {
			holder.addr.setVisibility(View.INVISIBLE);
		} else {
			holder.addr.setVisibility(View.VISIBLE);
			holder.addr.setText(addr);
		}
		if (weather.equalsIgnoreCase("null")) {
			holder.weather.setText("天气：");
		} else {
			holder.weather.setText("天气：" + weather + "  " + degree);
		}
		holder.alt.setText("海拔：" + alt + "m");
		// Zero counts are shown as empty text; the what=3 handling reads this text back and treats
		// empty as zero.
		if (pins == 0) {
			holder.argue.setText("");
		} else {
			holder.argue.setText(pins + "");
		}
		if (zhuans == 0) {
			holder.zhuan.setText("");
		} else {
			holder.zhuan.setText(zhuans + "");
		}
		if (zans == 0) {
			holder.zan.setText("");
		} else {
			holder.zan.setText(zans + "");
		}
		// A separate BitmapUtils so the fallback avatar applies only to the head view.
		BitmapUtils bmUtils = new BitmapUtils(context);
		bmUtils.configDefaultLoadFailedImage(R.drawable.touxiang);
		bmUtils.display(holder.head, touxiang);
		holder.imgs.setOnClickListener(new ImageClickListener());
		holder.head.setOnClickListener(new HeadClickListener());
		LinearLayout l = (LinearLayout) view
				.findViewById(R.id.shaishai_list_imgitem_ll);
		// The item container is made visible only after every binding above has run.
		l.setVisibility(View.VISIBLE);

	}

	public void onloaddetail() {
		new Thread(new DetailLoadRunnable(this)).start();
	}

	/**
	 * Returns null until mytask has run.
	 */
	static ViewHold getHolder() {
		return holder;
	}

	/**
	 * 加载图片
	 */
	private static void loadPic() {
		// img must be JSON array text here. An empty array hides the image block; otherwise only
		// the first image is shown and pic_count shows the total. A parse failure leaves the views
		// as they were.
		JSONArray jsonArray;
		try {
			jsonArray = new JSONArray(img);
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
	 * 查询点赞、收藏、关注状态
	 */
	public static void checkZSG(final String username, final String shai_id) {
		// Posts a status query for like, favourite and follow and replies as what 2; the handler
		// treats what 2 and what 4 the same way.
		new Thread(new Runnable() {
			public void run() {
				URL url = null;
				try {
					url = new URL(Path.isx);
				} catch (MalformedURLException e1) {
					e1.printStackTrace();
				}
				Map<String, String> map = new HashMap<String, String>();
				map.put("access_token", DemoApplication.getInstance().getToken());
				map.put("login", DemoApplication.getInstance().getUserName());
				map.put("shai_id", shai_id);
				map.put("types", "zan,cang,following");
				map.put("username", username);
				String httpString = HttpUtil
						.submitPostData(map, "utf-8", url);
				Log.e("isZSG", "isZSG" + httpString);
				Message msg = new Message();
				msg.what = 2;
				msg.obj = httpString;
				handler.sendMessage(msg);
			}
		}).start();

	}

	/**
	 * 查询点赞、收藏、关注状态
	 */
	public static void checkZSG0(final String username, final String shai_id) {
		// Same request as checkZSG but replying as what 4; mytask starts this one.
		new Thread(new Runnable() {
			public void run() {
				URL url = null;
				try {
					url = new URL(Path.isx);
				} catch (MalformedURLException e1) {
					e1.printStackTrace();
				}
				Map<String, String> map = new HashMap<String, String>();
				map.put("access_token", DemoApplication.getInstance().getToken());
				map.put("login", DemoApplication.getInstance().getUserName());
				map.put("shai_id", shai_id);
				map.put("types", "zan,cang,following");
				map.put("username", username);
				String httpString = HttpUtil
						.submitPostData(map, "utf-8", url);
				Log.e("isZSG", "isZSG" + httpString);
				Message msg = new Message();
				msg.what = 4;
				msg.obj = httpString;
				handler.sendMessage(msg);
			}
		}).start();

	}

	/**
	 * Reads the original size from the URL path: the last segment minus its first character and
	 * extension is the height, the segment before it minus its first character is the width. For
	 * .../W640/H480.jpg and width 1080, height becomes (int)(480 * 1080 / 640 + 0.5) = 810. Only
	 * URLs containing "/W" resize the view, and any parse error is caught and leaves it unchanged.
	 */
	private static void setImageAutoAdjust(String photokey) {
		try {
			int end = photokey.lastIndexOf("/");
			int ends = photokey.lastIndexOf(".");
			String Height = photokey.substring(end + 2, ends);
			int start = photokey.substring(0, end).lastIndexOf("/");
			String Width = photokey.substring(start + 2,
					photokey.substring(0, end).length());

			Log.e("", "width" + width + ",height" + height);
			Log.e("", "Width" + Width + ",Height" + Height);
			if (photokey.contains("/W")) {
				Double p_height1 = Double.valueOf(Height);
				Double p_width1 = Double.valueOf(Width);
				// Adding 0.5 before the int cast rounds to the nearest pixel instead of
				// truncating.
				height = (int) (p_height1 * width / p_width1 + 0.5);
				ViewGroup.LayoutParams lp = holder.imgs.getLayoutParams();
				lp.width = width;
				lp.height = height;
				holder.imgs.setLayoutParams(lp);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Starts the like request; its reply arrives as what 3.
	 */
	static void sendZan(String s) {
		dianzan(s);
	}

	/**
	 * 点赞
	 * 
	 * @param saisaiid
	 */
	private static void dianzan(final String saisaiid) {
		// shai_username is read when the thread runs, so it belongs to whichever post is current
		// at that moment.
		new Thread(new Runnable() {
			public void run() {
				URL url = null;
				try {
					url = new URL(Path.zan);
				} catch (MalformedURLException e1) {
					e1.printStackTrace();
				}
				Map<String, String> map = new HashMap<String, String>();
				map.put("access_token", DemoApplication.getInstance().getToken());
				map.put("login", DemoApplication.getInstance().getUserName());
				map.put("shai_id", saisaiid);
				map.put("shai_username", shai_username);
				String httpString = HttpUtil
						.submitPostData(map, "utf-8", url);
				Log.e("dianzan", "dianzan" + httpString);
				Message msg = Message.obtain();
				msg.what = 3;
				msg.obj = httpString;
				handler.sendMessage(msg);
			}
		}).start();
	}

}
