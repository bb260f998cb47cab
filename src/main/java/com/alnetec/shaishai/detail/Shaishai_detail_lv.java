/*
 * Shows one post in detail: a header with the author, time, text and first image, and a paged list
 * below it that switches among three lists (comments, reposts and likes), each with its own bean
 * list and adapter. Requests built here run on new threads and report back to the handler by
 * message code: 1 to 3 for list pages, 4 and 5 for follow changes, 6 for the initial like, collect
 * and follow status, and 8 for an empty page. Like and collect requests only log their reply. The
 * ispin, iszhuan and isdian flags choose the loader that refresh and load-more call, and the
 * shared start offset pages whichever list is active. Counts and button states change locally as
 * soon as the user acts, without waiting for the server.
 */
package com.alnetec.shaishai.detail;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chatuidemo.DemoApplication;
import com.lidroid.xutils.BitmapUtils;
import com.renrizo.HttpUtil.HeadHttpUtils;
import com.renrizo.HttpUtil.HttpUtil;
import com.renrizo.activity.R;
import com.alnetec.activity.PhotoSaiSaiActivity;
import com.alnetec.avtivity.bean.SaisaiBean;
import com.alnetec.shaishai.util.ImageLoader;
import com.alnetec.ui.XListView;
import com.alnetec.util.DateUtil;
import com.alnetec.util.Path;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Expects the launching intent to carry the extras nick, times, touxiang, img, shai_id, id,
 * message, pins, zhuans, zans and isguanzhu, all read in initData.
 */
public class Shaishai_detail_lv extends Activity implements View.OnClickListener {
	/**
	 * Raw response text of the last comments, reposts and likes page, written by the loader
	 * threads and set to null when the request throws.
	 */
	private String data0;
	private String data1;
	private String data2;

	/**
	 * 评论、转发、点赞的数目
	 */
	private int	pin_count;
	private int	zhuan_count;
	private int	zan_count;

	/**
	 * Whether the current user has liked the post: it starts false, the status check can set it to
	 * true, and each tap on the like row flips it.
	 */
	private boolean				iszan		= false;
	/**
	 * After any tab click exactly one of ispin, iszhuan and isdian is true; ispin starts true, so
	 * the first list shown and paged is comments.
	 */
	private boolean				isdian;
	private ImageButton	btn_cang;
	private ImageButton	btn_dian;

	/**
	 * Only the btl_ rows get click listeners; btn_dian and btn_cang are used only to show the
	 * liked and collected state through their backgrounds.
	 */
	private LinearLayout	btl_cang;
	private LinearLayout	btl_dian;
	private LinearLayout	btl_share;
	private LinearLayout	btl_zhuan;
	private LinearLayout	btl_pin;

	/**
	 * Tab radios placed in the activity layout, mirroring argue, zhuanfa and dianzan in the list
	 * header; every count change writes the same text to both sets.
	 */
	private RadioButton	a_dianzan;
	private RadioButton	a_zhuanfa;
	private RadioButton	a_argue;

	private boolean				ispin		= true;
	private boolean				iscang	= false;
	private boolean				iszhuan	= false;
	private BitmapUtils		bitmapUtils;
	private String						ccg_data;

	private AlertDialog				alertdialog;
	private AlertDialog				zhuanDialog;
	private LinearLayout		ll_pop;
	/**
	 * Id of the post shown, taken from the intent and sent with the status, list, like, collect,
	 * repost and comment requests.
	 */
	private String						shai_id;
	/**
	 * 上一次的刷新时间
	 */
	private long							Now_time;
	private SaisaiBean				saisaiBean;
	private ArrayList<RadioButton>	detail_list			= new ArrayList<RadioButton>();
	private ImageView					bt_return;
	private TextView					name;
	private TextView					shijian;
	private TextView					content;
	private String						nowtime;
	/**
	 * ad1, ad2 and ad3 wrap listsb, listsb2 and listsb3 in the same order; only one of them is
	 * attached to the list view at a time.
	 */
	SSD_2_adapter							ad1;
	SSD_2_adapter							ad2;
	SSD_2_adapter							ad3;

	/**
	 * These lists back the adapters and are changed only from the handler and the click and
	 * refresh callbacks, never from the loader threads.
	 */
	ArrayList<SaisaiBean>			listsb				= new ArrayList<SaisaiBean>();
	ArrayList<SaisaiBean>			listsb2				= new ArrayList<SaisaiBean>();
	private SaisaiBean								saisaiBean2;
	ArrayList<SaisaiBean>			listsb3				= new ArrayList<SaisaiBean>();
	private SaisaiBean								saisaiBean3;

	private XListView					ssd2v_listView1;
	/**
	 * Whether the current user follows the poster; the follow button reads it to choose between
	 * add_guan and cancel_guan.
	 */
	private boolean					isguanzhu			= false;
	private Button						bt_guan;
	private String username;
	private String time;
	private String headUrl;
	private ImageView touxiang;
	private String imageUrl;
	private String neirong;
	private RadioButton argue;
	private RadioButton zhuanfa;
	private RadioButton dianzan;
	/**
	 * Poster identifier from the "id" extra, sent as shai_username in list and like requests and
	 * as to_username in follow requests.
	 */
	private String id;
	private ImageView xiangqing_pic;

	private TextView picct;
	/**
	 * Screen size captured in initview; setImageAutoAdjust later overwrites height with the scaled
	 * image height.
	 */
	private int width, height;
	/**
	 * start is the skip offset of the page last requested, stepped back when a load-more page
	 * comes back empty. skipt is the page step and matches
	 * limit=10 in the URLs.
	 */
	private int start = 0;
	private int skipt = 10;
	ImageLoader imageLoader1;
	/**
	 * Mark a pull-to-refresh or a load-more in flight, so the handler stops the right indicator
	 * when a page arrives and then clears the flag.
	 */
	private boolean			isFlushing = false;
	private boolean			isMore = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The order matters: initview finds the views, initData fills them and reads imageUrl,
		// loadPic needs imageUrl, and loadpins(0) fills the default comments tab.
		setContentView(R.layout.shaishai_detail_2_lv_3);
		initview();

		initData();
		loadPic();
		// The poster's id is passed as the username parameter of the status check.
		checkZSG(id);
		loadpins(0);
	}

	/**
	 * 检查该晒晒的 【点赞】【收藏】【关注】状态
	 */
	private void checkZSG(final String username) {
		// Posts one request for the current user's status on this post and forwards the reply text
		// to the handler as code 6.
		new Thread(new Runnable() {

			@Override
			public void run() {
				URL url = null;
				try {
					url = new URL(Path.isx);
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				Map<String, String> params = new HashMap<String, String>();
				params.put("access_token", DemoApplication.getInstance()
						.getToken());
				params.put("login", DemoApplication.getInstance()
						.getUserName());
				params.put("shai_id", shai_id);
				// A single call asks for all three flags; case 6 reads them back as cang,
				// following and zan inside the data field.
				params.put("types", "zan,cang,following");
				params.put("username", username);
				String httpString = HttpUtil.submitPostData(params, "utf-8",
						url);
				Log.e("isZSG", "isZSG" + httpString);
				Message msg = new Message();
				msg.what = 6;
				msg.obj = httpString;
				handler.sendMessage(msg);
			}
		}).start();

	}

	private void loadzhuan(final int start) {
		// The time is captured on the calling thread before the worker starts, and the URL uses it
		// as end_time, so the page covers items from time 0 up to the tap.
		nowtime = System.currentTimeMillis() + "";
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					// limit=10 matches skipt, and skip is the offset the caller passes, so a
					// load-more after the first page asks for skip=10.
					String url = Path.zhuans_read
							+ "?login="
							+ DemoApplication.getInstance().getUserName()
							+ "&access_token="
							+ DemoApplication.getInstance().getToken()
							+ "&start_time=0" + "&end_time=" + nowtime
							+ "&shai_id=" + shai_id + "&shai_username=" + id
							+ "&limit=10" + "&skip=" + start;
					data1 = HeadHttpUtils.getEntity((url));
					Log.e("data1", "data1:" + data1);
				} catch (IOException e) {
					e.printStackTrace();
					data1 = null;
				}
				// Each map holds one repost's nick, created_at and photo, under the keys that
				// handler case 2 reads.
				ArrayList<HashMap<String, String>> am = new ArrayList<HashMap<String, String>>();
				if (data1 != null) {
					JSONArray jsonArray1;
					try {
						jsonArray1 = new JSONArray(data1);
						int listsize = jsonArray1.length();
						// An empty page sends code 8 and returns without code 2, so rows already
						// shown stay and only the indicators stop.
						if (listsize == 0) {
							handler.sendEmptyMessage(8);
							return;
						}
						for (int i = 0; i < listsize; i++) {
							HashMap<String, String> map = new HashMap<String, String>();
							JSONObject jsonobject1 = jsonArray1
									.getJSONObject(i);
							map.put("nick", jsonobject1.getString("nick")
									.toString());
							map.put("created_at",
									jsonobject1.get("created_at")
											.toString());
							map.put("argue_touxiang",
									jsonobject1.getString("photo")
											.toString());
							am.add(map);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}

				}
				// An IOException leaves data1 null and posts an empty list, which still lets the
				// handler stop the refresh or load-more indicator.
				Message msg = Message.obtain();
				msg.what = 2;
				msg.obj = am;
				handler.sendMessage(msg);
			}

		}).start();

	}

	/**
	 * Loads one page of comments; unlike reposts and likes, each comment also carries its message
	 * text. The page is posted as code 1.
	 */
	private void loadpins(final int start) {
		nowtime = System.currentTimeMillis() + "";
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					String url = Path.pins_read
							+ "?login="
							+ DemoApplication.getInstance().getUserName()
							+ "&access_token="
							+ DemoApplication.getInstance().getToken()
							+ "&start_time=0" + "&end_time=" + nowtime
							+ "&shai_id=" + shai_id + "&shai_username=" + id
							+ "&limit=10"
							+ "&skip=" + start;
					data0 = HeadHttpUtils.getEntity((url));
					Log.e("data0", "data0:" + data0);
				} catch (IOException e) {
					e.printStackTrace();
					data0 = null;
				}
				// Keys match handler case 1: nick, message, created_at and argue_touxiang, the
				// last filled from the photo field.
				ArrayList<HashMap<String, String>> am = new ArrayList<HashMap<String, String>>();
				if (data0 != null) {
					JSONArray jsonArray0;
					try {
						jsonArray0 = new JSONArray(data0);
						int listsize = jsonArray0.length();
						// As with reposts, an empty array goes to code 8 rather than code 1, which
						// lets case 8 step start back after an empty load-more.
						if (listsize == 0) {
							handler.sendEmptyMessage(8);
							return;
						}
						for (int i = 0; i < listsize; i++) {
							HashMap<String, String> map = new HashMap<String, String>();
							JSONObject jsonobject0 = jsonArray0
									.getJSONObject(i);
							map.put("nick", jsonobject0.getString("nick")
									.toString());
							map.put("message", jsonobject0.getString("message")
									.toString());
							map.put("created_at",
									jsonobject0.get("created_at")
											.toString());
							map.put("argue_touxiang",
									jsonobject0.getString("photo")
											.toString());
							am.add(map);
							Log.e("asd", "asd:" + map.toString());
							Log.e("asd", "am:" + am.toString());
						}

					} catch (JSONException e) {
						e.printStackTrace();
					}

				}
				Message msg = Message.obtain();
				msg.what = 1;
				msg.obj = am;
				handler.sendMessage(msg);
			}

		}).start();

	}

	/**
	 * Loads one page of likes. Each like carries only a nick and a photo, so handler case 3 sets
	 * no time or message.
	 */
	private void loadzan(final int start) {
		nowtime = System.currentTimeMillis() + "";
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					String url = Path.zans_read
							+ "?login="
							+ DemoApplication.getInstance().getUserName()
							+ "&access_token="
							+ DemoApplication.getInstance().getToken()
							+ "&start_time=0" + "&end_time=" + nowtime
							+ "&shai_id=" + shai_id + "&shai_username=" + id
							+ "&limit=10"
							+ "&skip=" + start;
					data2 = HeadHttpUtils.getEntity((url));
					Log.e("data2", "data2:" + data2);
				} catch (IOException e) {
					e.printStackTrace();
					data2 = null;
				}
				ArrayList<HashMap<String, String>> am = new ArrayList<HashMap<String, String>>();
				if (data2 != null) {
					JSONArray jsonArray2;
					try {
						jsonArray2 = new JSONArray(data2);
						int listsize = jsonArray2.length();
						// An empty likes page is reported as code 8, the same as the other two
						// lists.
						if (listsize == 0) {
							handler.sendEmptyMessage(8);
							return;
						}
						for (int i = 0; i < listsize; i++) {
							HashMap<String, String> map = new HashMap<String, String>();
							JSONObject jsonobject2 = jsonArray2
									.getJSONObject(i);
							map.put("nick", jsonobject2.getString("nick")
									.toString());
							map.put("argue_touxiang",
									jsonobject2.getString("photo")
											.toString());
							am.add(map);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}

				}
				// As in loadpins and loadzhuan, this result message is sent whether or not data2
				// is null.
				Message msg = Message.obtain();
				msg.what = 3;
				msg.obj = am;
				handler.sendMessage(msg);
			}
		}).start();

	}

	/**
	 * A no-argument Handler binds to the looper of the thread that builds the activity, the main
	 * thread, so every case below may touch views.
	 */
	private Handler	handler	= new Handler() {

									public void handleMessage(
											android.os.Message msg) {
										switch (msg.what) {

										case 1:
											// The loader threads post an ArrayList of string maps
											// as msg.obj for codes 1 to 3.
											ArrayList<HashMap<String, String>> str = (ArrayList<HashMap<String, String>>) msg.obj;
											for (int i = 0; i < str.size(); i++) {
												saisaiBean = new SaisaiBean();
												// Each pass of this inner loop writes the same four
												// fields from the same map, so the bean ends up as
												// one pass would leave it; a map with four keys runs
												// it four times.
												for (int j = 0; j < str.get(i)
														.size(); j++) {
													saisaiBean.setNick(str
															.get(i).get("nick"));
													saisaiBean.setMessage(str
															.get(i).get(
																	"message"));
													saisaiBean
															.setTime(str
																	.get(i)
																	.get("created_at"));
													saisaiBean
															.setHeadurl(str
																	.get(i)
																	.get("argue_touxiang"));
													Log.e("listb***",
															saisaiBean.toString());
												}
												// Rows are appended rather than replacing the list,
												// which is how load-more pages pile up; refresh and
												// tab clicks clear the list first.
												listsb.add(saisaiBean);
											}
											// The flags are cleared here so that a later page from
											// a plain tab click does not try to stop an indicator
											// that is not running.
											if (isFlushing) {
												ssd2v_listView1.stopRefresh();
												isFlushing = false;
											}
											if (isMore) {
												ssd2v_listView1.stopLoadMore();
												isMore = false;
											}
											// ad1 is notified even when another adapter is
											// attached, because listsb is shared with it.
											ad1.notifyDataSetChanged();
											Log.e("listb", listsb.toString());
											break;

										case 2:
											// Reposts carry no message, so setMessage is not
											// called and the bean's message stays as the bean
											// class initialises it.
											ArrayList<HashMap<String, String>> str2 = (ArrayList<HashMap<String, String>>) msg.obj;
											for (int i = 0; i < str2.size(); i++) {
												saisaiBean2 = new SaisaiBean();
												for (int j = 0; j < str2.get(i)
														.size(); j++) {
													saisaiBean2.setNick(str2
															.get(i).get("nick"));
													saisaiBean2
															.setTime(str2
																	.get(i)
																	.get("created_at"));
													saisaiBean2
															.setHeadurl(str2
																	.get(i)
																	.get("argue_touxiang"));
													Log.e("saisaibena2",
															saisaiBean2
																	.toString());
												}
												listsb2.add(saisaiBean2);
											}
											if (isFlushing) {
												ssd2v_listView1.stopRefresh();
												isFlushing = false;
											}
											if (isMore) {
												ssd2v_listView1.stopLoadMore();
												isMore = false;
											}
											ad2.notifyDataSetChanged();
											break;
										case 3:
											// Like rows set only nick and head URL, matching the
											// two keys loadzan puts in each map.
											ArrayList<HashMap<String, String>> str3 = (ArrayList<HashMap<String, String>>) msg.obj;
											for (int i = 0; i < str3.size(); i++) {
												saisaiBean3 = new SaisaiBean();
												for (int j = 0; j < str3.get(i)
														.size(); j++) {
													saisaiBean3.setNick(str3
															.get(i).get("nick"));
													saisaiBean3
															.setHeadurl(str3
																	.get(i)
																	.get("argue_touxiang"));
													Log.e("saisaibena3",
															saisaiBean3
																	.toString());
												}
												listsb3.add(saisaiBean3);
											}
											if (isFlushing) {
												ssd2v_listView1.stopRefresh();
												isFlushing = false;
											}
											if (isMore) {
												ssd2v_listView1.stopLoadMore();
												isMore = false;
											}
											ad3.notifyDataSetChanged();
											break;
										case 4:
											// Cases 4 and 5 do not read msg.obj, so the label and
											// isguanzhu switch on any reply from cancel_guan or
											// add_guan.
											bt_guan.setText("关注");
											isguanzhu = false;
											break;

										case 5:
											bt_guan.setText("取消关注");
											isguanzhu = true;
											break;
										case 6:
											String text = (String) msg.obj;

											Log.e("text", text + "");
											JSONObject jobject;
											try {
												// The data field is read as text and parsed a second
												// time; with org.json this works whether the server
												// sends data as a nested object or as a JSON-encoded
												// string.
												jobject = new JSONObject(text);
												String a = jobject.getString("data");
												JSONObject jObject2 = new JSONObject(a);
												boolean cang = (Boolean) jObject2.get("cang");
												boolean guan = jObject2.getBoolean("following");
												boolean zan = jObject2.getBoolean("zan");
												Log.e("cang",cang+""+guan+""+zan);
												// Only true values change state; false values leave
												// the defaults (not collected, not liked, follow
												// state from the intent) as they are.
												if (cang == true) {
													Toast.makeText(
															Shaishai_detail_lv.this,
															"此晒晒已收藏",
															Toast.LENGTH_SHORT)
															.show();
													iscang = true;
													btn_cang.setBackgroundResource(R.drawable.heart_press);

												} else if (cang == false) {
													Toast.makeText(
															Shaishai_detail_lv.this,
															"此晒晒未收藏",
															Toast.LENGTH_SHORT)
															.show();
												}
												if (guan == true) {
													isguanzhu = true;
													bt_guan.setText("取消关注");

												}
												if(zan){
													iszan = true;
													btn_dian.setBackgroundResource(R.drawable.zan_press);
												}
											} catch (JSONException e1) {
												e1.printStackTrace();
											}
											break;
											
										case 8:
											// Reached when any loader gets an empty array. It
											// stops both indicators whichever one was running,
											// then clears both flags.
											Toast.makeText(
													getApplicationContext(),
													"没有更多了！",
													Toast.LENGTH_SHORT).show();
											ssd2v_listView1.stopRefresh();
											ssd2v_listView1.stopLoadMore();
											// This undoes the step onLoadMore took, so the next
											// load-more asks for the same offset again: start 10
											// becomes 20 on load-more, and an empty reply sets it
											// back to 10.
											if (isMore) {
												start -= skipt;
											}
											isMore = false;
											isFlushing = false;
										}
									};

								};
	

	private void loadPic() {

		JSONArray jsonArray;
		try {
			// imageUrl is expected to be a JSON array of image URLs. An empty array hides the
			// picture and its count; otherwise the first URL is shown and the array length is
			// shown as the count.
			jsonArray = new JSONArray(imageUrl);
			if (jsonArray.length() == 0) {
				xiangqing_pic.setVisibility(View.GONE);
				picct.setVisibility(View.GONE);
			} else {
				xiangqing_pic.setVisibility(View.VISIBLE);
				setImageAutoAdjust(jsonArray.getString(0));
				// bitmapUtils is assigned only in this non-empty branch. sendzhuanfa uses it only
				// when the same imageUrl array is non-empty, which is exactly the case in which
				// this line ran.
				bitmapUtils = new BitmapUtils(getApplicationContext());
				bitmapUtils.display(xiangqing_pic, jsonArray.getString(0));
				picct.setText(String.valueOf(jsonArray.length()));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Reads the image size from the last two path segments of the key, each one letter followed by
	 * digits: for ".../W640/H480.jpg" Height is "480" and Width is "640". When the key contains
	 * "/W", the view is set to screen width and proportional height.
	 */
	private void setImageAutoAdjust(String photokey){
		String Height;
		String Width;
		int end = photokey.lastIndexOf("/");
		int ends = photokey.lastIndexOf(".");
		Height = photokey.substring(end+2, ends);
		// This local start is a character index into the key and is unrelated to the paging field
		// of the same name.
		int start = photokey.substring(0, end).lastIndexOf("/");
		Width = photokey.substring(start+2, photokey.substring(0, end).length());
		Log.e("", "width"+width+",height"+height);
		Log.e("", "Width"+Width+",Height"+Height);
		if (photokey.contains("/W")) {
			Double p_height = Double.valueOf(Height);
			Double p_width = Double.valueOf(Width);
			// Scales the height by screen width over image width and rounds it: with a screen
			// width of 1080, 480*1080/640 gives 810.
			height = (int) ((p_height*width/p_width)+ 0.5);
			ViewGroup.LayoutParams lp = xiangqing_pic.getLayoutParams();
			lp.width=width;
			lp.height = height;
			xiangqing_pic.setLayoutParams(lp);
		}
	}
	
	private void initData() {
		nowtime = System.currentTimeMillis() + "";
		username = getIntent().getStringExtra("nick");
		time = getIntent().getStringExtra("times");
		// A thumbnail query suffix is added to the avatar URL; if loading fails, the default
		// avatar drawable is shown instead.
		headUrl = getIntent().getStringExtra("touxiang") + "?imageMogr2/thumbnail/600x600!";
		Log.e("headurl",headUrl+"");
		BitmapUtils bmUtils = new BitmapUtils(getApplicationContext());
		bmUtils.configDefaultLoadFailedImage(R.drawable.touxiang);
		bmUtils.display(touxiang, headUrl);
		imageUrl = getIntent().getStringExtra("img");
		Log.e("fdsa", imageUrl);
		shai_id = getIntent().getStringExtra("shai_id");
		Log.e("shai_id", shai_id + "");
		id = getIntent().getStringExtra("id");
		neirong = getIntent().getStringExtra("message");
		// A missing count extra defaults to 0, and the same number is written to both tab rows.
		pin_count = getIntent().getIntExtra("pins", 0);
		zhuan_count = getIntent().getIntExtra("zhuans", 0);
		zan_count = getIntent().getIntExtra("zans", 0);
		argue.setText("评论:" + pin_count);
		zhuanfa.setText("转发:" + zhuan_count);
		dianzan.setText("点赞:" + zan_count);
		a_argue.setText("评论:" + pin_count);
		a_zhuanfa.setText("转发:" + zhuan_count);
		a_dianzan.setText("点赞:" + zan_count);
		// The follow label starts from the intent extra, and the status check in case 6 can later
		// set it to following.
		isguanzhu = getIntent().getBooleanExtra("isguanzhu", false);
		if (isguanzhu) {
			bt_guan.setText("取消关注");
		}
		bt_return.setOnClickListener(this);
		name.setText(username);
		// The time string must be at least 19 characters long: characters 0 to 9 are shown as the
		// date, then three spaces, then characters 11 to 18, so the character at index 10 is
		// dropped.
		shijian.setText(time.substring(0, 10) + "   "
				+ time.substring(11, 19));
		content.setText(neirong);
		bt_guan.setOnClickListener(this);
		argue.setOnClickListener(this);
		zhuanfa.setOnClickListener(this);
		dianzan.setOnClickListener(this);
		a_argue.setOnClickListener(this);
		a_zhuanfa.setOnClickListener(this);
		a_dianzan.setOnClickListener(this);
		xiangqing_pic.setOnClickListener(this);
		btl_pin.setOnClickListener(this);
		btl_dian.setOnClickListener(this);
		btl_zhuan.setOnClickListener(this);
		btl_cang.setOnClickListener(this);
		btl_share.setOnClickListener(this);

		// Pull-to-refresh and load-more are enabled together; both are routed below to whichever
		// tab flag is true.
		ssd2v_listView1.setPullLoadEnable(true);
		ssd2v_listView1.setPullRefreshEnable(true);
		//上下滑动一定时触发显示隐藏属性
		ssd2v_listView1.setOnScrollListener(new AbsListView.OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// The floating bar ll_pop is visible while the first visible row index is 2 or
				// more, and hidden (still taking space) above that.
				if (firstVisibleItem>=2) {
					ll_pop.setVisibility(View.VISIBLE);
				}else{
					ll_pop.setVisibility(View.INVISIBLE);
				}
			}
		});
		
		ssd2v_listView1.setXListViewListener(new XListView.IXListViewListener() {

			@Override
			public void onRefresh() {
				// Each branch clears its list and redraws before resetting start to 0, so old rows
				// disappear while page zero of the active tab loads.
				if (ispin) {
					if (listsb != null) {
						listsb.clear();
					}
					ad1.notifyDataSetChanged();
					start = 0;
					Now_time = System.currentTimeMillis();
					ssd2v_listView1.setRefreshTime(DateUtil
							.getSimpleDateFormat().format(new Date()));
					isFlushing = true;
					loadpins(start);
				} else if (iszhuan) {
					if (listsb2 != null) {
						listsb2.clear();
					}
					ad2.notifyDataSetChanged();
					start = 0;
					Now_time = System.currentTimeMillis();
					ssd2v_listView1.setRefreshTime(DateUtil
							.getSimpleDateFormat().format(new Date()));
					isFlushing = true;
					loadzhuan(start);
				} else if (isdian) {
					if (listsb3!= null) {
						listsb3.clear();
					}
					ad3.notifyDataSetChanged();
					start = 0;
					Now_time = System.currentTimeMillis();
					ssd2v_listView1.setRefreshTime(DateUtil
							.getSimpleDateFormat().format(new Date()));
					isFlushing = true;
					loadzan(start);
				}
			}

			@Override
			public void onLoadMore() {
				// Each branch first raises isMore so the handler stops the load-more indicator,
				// then advances start by one page: from 0 to 10, then to 20.
				if (ispin) {
					isMore = true;
					start += skipt;
					loadpins(start);
				} else if (iszhuan) {
					isMore = true;
					start += skipt;
					loadzhuan(start);
				} else if (isdian) {
					isMore = true;
					start += skipt;
					loadzan(start);
				}
			}
		});
	}

	private void initview() {
		// Builds the list: the post header and the tab header are inflated separately and added as
		// list header views, while the action bar and the mirrored tabs come from the activity
		// layout.
		ll_pop = (LinearLayout) findViewById(R.id.ll_pop);
		ssd2v_listView1 = (XListView) findViewById(R.id.ssd2v_listView1);
		bt_return = (ImageView) findViewById(R.id.ssd_return);
		View inflate = View.inflate(getApplicationContext(),
				R.layout.shaishai_detail_2_lv_1, null);
		// 更新点赞转发评论数目的条目
		View inflateAtop = View.inflate(getApplicationContext(),
				R.layout.pin_zan_zhuan_headview, null);
		argue = (RadioButton) inflateAtop.findViewById(R.id.ssd_argue);
		zhuanfa = (RadioButton) inflateAtop.findViewById(R.id.ssd_zhuanfa);
		dianzan = (RadioButton) inflateAtop.findViewById(R.id.ssd_dianzan);
		a_argue = (RadioButton) findViewById(R.id.a_argue);
		a_zhuanfa = (RadioButton) findViewById(R.id.a_zhuanfa);
		a_dianzan = (RadioButton) findViewById(R.id.a_dianzan);
		name = (TextView) inflate.findViewById(R.id.ss_detail_username);
		shijian = (TextView) inflate.findViewById(R.id.pub_time);
		touxiang = (ImageView) inflate.findViewById(R.id.touxiang);
		content = (TextView) inflate.findViewById(R.id.guanzhu);
		xiangqing_pic = (ImageView) inflate
				.findViewById(R.id.xiangqing_detail_tupian);
		picct = (TextView) inflate.findViewById(R.id.ssd_piccount);
		bt_guan = (Button) inflate.findViewById(R.id.ssd_guanzhu);

		btl_pin = (LinearLayout) findViewById(R.id.ssd2l_pinlun);
		btl_zhuan = (LinearLayout) findViewById(R.id.ssd2l_zhuanfa);
		btl_dian = (LinearLayout) findViewById(R.id.ssd2l_dianzan0);
		btl_share = (LinearLayout) findViewById(R.id.ssd2l_fenxiang);
		btl_cang = (LinearLayout) findViewById(R.id.ssd2l_shoucang0);
		btn_dian = (ImageButton) findViewById(R.id.ssd2l_dianzan);
		btn_cang = (ImageButton) findViewById(R.id.ssd2l_shoucang);
		WindowManager wm = this.getWindowManager();
		Display display = wm.getDefaultDisplay();
		width = display.getWidth();
		height = display.getHeight();

		// Header views are added before setAdapter is called, and they stay in place when a tab
		// click swaps in another adapter.
		ssd2v_listView1.addHeaderView(inflate);
		ssd2v_listView1.addHeaderView(inflateAtop);
		ad1 = new SSD_2_adapter(Shaishai_detail_lv.this, listsb, true, false,
				false);
		// ad1 is attached first to match ispin starting true; ad2 and ad3 are attached only when
		// their tabs are clicked.
		ssd2v_listView1.setAdapter(ad1);
		ad2 = new SSD_2_adapter(Shaishai_detail_lv.this, listsb2, false, true,
				false);
		ad3 = new SSD_2_adapter(Shaishai_detail_lv.this, listsb3, false, false,
				true);
		imageLoader1 = new ImageLoader(getApplicationContext());
		
	}

	/**
	 * Posts an unfollow of the poster and reports code 4, whatever the reply, so the handler shows
	 * the not-following state.
	 */
	private void cancel_guan() {
		new Thread(new Runnable() {

			@Override
			public void run() {
				URL url = null;
				try {
					url = new URL(Path.deletefollow);
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				Map<String, String> params = new HashMap<String, String>();
				params.put("access_token", DemoApplication.getInstance()
						.getToken());
				params.put("login", DemoApplication.getInstance()
						.getUserName());
				params.put("to_username", id);
				String httpString = HttpUtil.submitPostData(params, "utf-8",
						url);
				Log.e("cancel", "httpString" + httpString);
				Message msg = new Message();
				msg.what = 4;
				msg.obj = httpString;
				handler.sendMessage(msg);
			}
		}).start();

	}

	/**
	 * Posts a follow of the poster and reports code 5 so the handler shows the following state.
	 */
	private void add_guan() {
		new Thread(new Runnable() {

			@Override
			public void run() {
				URL url = null;
				try {
					url = new URL(Path.follow);
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				Map<String, String> params = new HashMap<String, String>();
				params.put("access_token", DemoApplication.getInstance()
						.getToken());
				params.put("login", DemoApplication.getInstance()
						.getUserName());
				params.put("to_username", id);
				String httpString = HttpUtil.submitPostData(params, "utf-8",
						url);
				Log.e("关注", "httpString" + httpString);
				Message msg = new Message();
				msg.what = 5;
				msg.obj = httpString;
				handler.sendMessage(msg);
			}
		}).start();

	}

	@Override
	public void onClick(View v) {
		// The header tabs and the mirrored tabs share a case, so either row switches lists the
		// same way.
		switch (v.getId()) {

		case R.id.ssd_argue:
		case R.id.a_argue:
			// All three lists are cleared, not only the new one, so no stale rows remain in any
			// adapter; then start resets and page zero loads.
			listsb.clear();
			listsb2.clear();
			listsb3.clear();
			ssd2v_listView1.setAdapter(ad1);
			ispin = true;
			iszhuan = false;
			isdian = false;
			start = 0;
			loadpins(0);
			break;
		case R.id.ssd_zhuanfa:
		case R.id.a_zhuanfa:
			listsb.clear();
			listsb2.clear();
			listsb3.clear();
			ssd2v_listView1.setAdapter(ad2);
			ispin = false;
			iszhuan = true;
			isdian = false;
			start = 0;
			loadzhuan(0);
			break;
		case R.id.ssd_dianzan:
		case R.id.a_dianzan:
			listsb.clear();
			listsb2.clear();
			listsb3.clear();
			ssd2v_listView1.setAdapter(ad3);
			ispin = false;
			iszhuan = false;
			isdian = true;
			start = 0;
			loadzan(0);
			break;
		// Tapping the picture opens PhotoSaiSaiActivity with the whole JSON array text under the
		// extra "IMG".
		case R.id.xiangqing_detail_tupian:
			Intent intent2 = new Intent(getApplicationContext(),
					PhotoSaiSaiActivity.class);
			intent2.putExtra("IMG", imageUrl);
			startActivity(intent2);
			break;
		case R.id.ssd_guanzhu:
			if (isguanzhu) {
				cancel_guan();
			} else {
				add_guan();
			}
			break;
		case R.id.ssd_return:
			finish();
			break;
		case R.id.ssd2l_pinlun:
			sendpinlun();
			break;
		case R.id.ssd2l_zhuanfa:
			sendzhuanfa();
			break;
		// The request is sent and the count changes at once, using the value of iszan from before
		// the tap: with 5 likes and iszan false, dianzan is posted, the count becomes 6 and iszan
		// turns true.
		case R.id.ssd2l_dianzan0:
			if (iszan) {
				canceldianzan(shai_id);
				zan_count--;
				btn_dian.setBackgroundResource(R.drawable.zan);
				dianzan.setText("点赞:" + zan_count);
				a_dianzan.setText("点赞:" + zan_count);
			} else {
				dianzan(shai_id);
				btn_dian.setBackgroundResource(R.drawable.zan_press);
				zan_count++;
				dianzan.setText("点赞:" + zan_count);
				a_dianzan.setText("点赞:" + zan_count);
			}
			// The flag flips only after the branch above has read its old value.
			iszan = iszan ? false : true;

			break;
		case R.id.ssd2l_shoucang0:
			// Collect works like the like toggle but keeps no count; the heart background follows
			// the new state.
			if (iscang) {
				cancelcang(shai_id);
				btn_cang.setBackgroundResource(R.drawable.heart_normal);
			} else {
				addcang(shai_id);
				btn_cang.setBackgroundResource(R.drawable.heart_press);
			}
			iscang = iscang ? false : true;

			break;
		}
	}

	/** Saves or unsaves the post for the signed-in user, as the detail menu's collect does. */
	private static void postcang(String path, String saisaiid) {
		URL url = null;
		try {
			url = new URL(path);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("access_token", DemoApplication.getInstance()
				.getToken());
		params.put("login", DemoApplication.getInstance()
				.getUserName());
		params.put("shai_id", saisaiid);
		// The reply is only logged, so a failed collect is not reflected back into iscang or the
		// heart icon.
		Log.e("", "收藏" + HttpUtil.submitPostData(params, "utf-8", url));
	}

	/**
	 * Runs postcang on a new thread so that the network call stays off the main thread.
	 */
	private void addcang(final String saisaiid) {
		new Thread(new Runnable() {

			@Override
			public void run() {
				postcang(Path.addcang, saisaiid);
			}
		}).start();

	}

	private void cancelcang(final String saisaiid) {
		new Thread(new Runnable() {

			@Override
			public void run() {
				postcang(Path.deletecang, saisaiid);
			}
		}).start();

	}

	/**
	 * Removes the like. Unlike dianzan, the request carries no shai_username, only the post id and
	 * the login pair.
	 */
	private void canceldianzan(final String shaishaiid) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				URL url = null;
				try {
					url = new URL(Path.deletezan);
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				Map<String, String> params = new HashMap<String, String>();
				params.put("access_token", DemoApplication.getInstance()
						.getToken());
				params.put("login", DemoApplication.getInstance()
						.getUserName());
				params.put("shai_id", shaishaiid);
				String deletestring = HttpUtil.submitPostData(params, "utf-8",
						url);
				Log.e("", "取消赞" + deletestring);
			}
		}).start();
	}

	/**
	 * Adds a like, sending the poster's id as shai_username together with the post id.
	 */
	private void dianzan(final String saisaiid) {
		new Thread(new Runnable() {

			@Override
			public void run() {
				URL url = null;
				try {
					url = new URL(Path.zan);
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				Map<String, String> params = new HashMap<String, String>();
				params.put("access_token", DemoApplication.getInstance()
						.getToken());
				params.put("login", DemoApplication.getInstance()
						.getUserName());
				params.put("shai_id", saisaiid);
				params.put("shai_username", id);
				String httpString = HttpUtil.submitPostData(params, "utf-8",
						url);
				Log.e("dianzan", "dianzan"+httpString);
			}
		}).start();
	}

	/**
	 * Builds and shows the repost dialog: a preview of the first image, the original text and the
	 * author, plus an input for the user's own words.
	 */
	private void sendzhuanfa() {
		String zhuanfaimgurl = imageUrl;
		zhuanfaimgurl.substring(1,
				zhuanfaimgurl.length() - 1);
		
		try {

			// 创建一个转发使用的Dialog
			View dview2 = View.inflate(getApplicationContext(),
					R.layout.shaishai_zhuanfapicture_text_pop, null);
			ImageView img = (ImageView) dview2.findViewById(R.id.img);
			TextView text = (TextView) dview2
					.findViewById(R.id.text);
			TextView from = (TextView) dview2
					.findViewById(R.id.from);
			final EditText et_say = (EditText) dview2
					.findViewById(R.id.et_say);
			TextView dismiss = (TextView) dview2.findViewById(R.id.dismiss);
			TextView send = (TextView) dview2.findViewById(R.id.send);
			AlertDialog.Builder builder = new AlertDialog.Builder(
					Shaishai_detail_lv.this);
			builder.setView(dview2);
			// A JSONException here, from imageUrl, skips the whole dialog because the catch
			// surrounds everything from this point on.
			final JSONArray jsonArray = new JSONArray(imageUrl);
			if (jsonArray.length() == 0) {
				img.setVisibility(View.GONE);
			} else {
				img.setVisibility(View.VISIBLE);
				bitmapUtils.display(img, jsonArray.get(0)
						.toString());
			}
			Log.e("", "imgstr:" + jsonArray.toString());

			final String message =  neirong;
			final String username0 = username;
			text.setText(message);
			from.setText(username0);
			dismiss.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					zhuanDialog.dismiss();
				}
			});
			send.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Blank or whitespace-only input only shows a toast and keeps the dialog open.
					if (TextUtils.isEmpty(et_say.getText().toString().trim())) {
						Toast.makeText(Shaishai_detail_lv.this, "转发内容为空!",
								Toast.LENGTH_SHORT).show();
					} else {
						// Passes the post id, original text, typed text, image array text, author
						// name and poster id, then starts it with mytesk.
						ShaiShaiZhuanfa zhuanfa0 = new ShaiShaiZhuanfa(
								Shaishai_detail_lv.this,
								shai_id,
								message,
								et_say.getText().toString(),
								jsonArray.toString(), username0,
								id);
						zhuanfa0.mytesk();
						zhuanDialog.dismiss();
						// The repost count rises locally as soon as the request is handed off.
						zhuan_count++;
						zhuanfa.setText("转发:" + zhuan_count);
						a_zhuanfa.setText("转发:" + zhuan_count);

					}
				}
			});
			// The listeners above refer to the zhuanDialog field, which is assigned here before
			// show, so it is set by the time any button can be tapped.
			zhuanDialog = builder.create();
			zhuanDialog.setView(dview2, 0, 0, 0, 0);
			zhuanDialog.show();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 评论点击事件
	 */
	private void sendpinlun() {
		// The post id is copied into a final local so the click listener below can capture it.
		final String Strinzhuanid = shai_id;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View plview = View.inflate(getApplicationContext(),
				R.layout.shaishai_liuyan_pop, null);
		builder.setView(plview);
		final EditText content = (EditText) plview
				.findViewById(R.id.et_content);
		TextView send = (TextView) plview.findViewById(R.id.send);
		send.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (TextUtils.isEmpty(content.getText().toString().trim())) {
					// A duration of 0 is Toast.LENGTH_SHORT.
					Toast.makeText(Shaishai_detail_lv.this, "评论内容为空！", 0)
							.show();
				} else {
					ShaiShaiComment pl = new ShaiShaiComment(
							getApplicationContext(),

							Strinzhuanid, id, content.getText().toString());
					pl.mytesk();

					// The dialog closes and the comment count rises without waiting for
					// ShaiShaiComment's result; the comments list is not reloaded.
					alertdialog.dismiss();
					pin_count++;
					argue.setText("评论:" + pin_count);
					a_argue.setText("评论:" + pin_count);
				}
			}
		});
		// As with the repost dialog, alertdialog is assigned before show so the send listener can
		// dismiss it.
		alertdialog = builder.create();
		alertdialog.setView(plview, 0, 0, 0, 0);
		alertdialog.show();
	}
}
