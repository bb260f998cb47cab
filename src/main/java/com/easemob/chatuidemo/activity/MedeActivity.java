/*
 * Shows the signed-in user's own profile page: post, follow and fan counts, coin balance, avatar,
 * nickname, certification badge and rows that open related screens. Data reaches the views by one
 * path. initData and presonInfo post a JSON string, either the cached copy under the ACache key
 * "meData" or a fresh server response, to the handler as message 0. The handler parses it into
 * person_data and redraws the page. The flag stored in SharedPreferences "status" refines how
 * certification state 2 is drawn and where its click leads. The certification row only gets a
 * click listener once a parse succeeds.
 */
package com.easemob.chatuidemo.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chatuidemo.DemoApplication;
import com.alnetec.activity.ShaiShaiPersonActivity;
import com.google.gson.Gson;
import com.lidroid.xutils.BitmapUtils;
import com.renrizo.ACache;
import com.renrizo.HttpUtil.HeadHttpUtils;
import com.renrizo.HttpUtil.HttpUtil;
import com.renrizo.activity.R;
import com.alnetec.activity.AtMeActivity;
import com.alnetec.activity.JpushActivity;
import com.alnetec.activity.Me_ArgueActivity;
import com.alnetec.activity.Me_FenSiActivity;
import com.alnetec.activity.Me_GuanZhuActivity;
import com.alnetec.activity.Me_SaveActivity;
import com.alnetec.activity.Me_ShaiShaiActivity;
import com.alnetec.activity.Me_ZanActivity;
import com.alnetec.activity.MessageActivity;
import com.alnetec.authentication.activity.CertificationWebActivity;
import com.alnetec.authentication.util.MyAlertDialog;
import com.alnetec.avtivity.bean.Personal_MessageBean;
import com.alnetec.register.SetActivity;
import com.alnetec.util.Path;
import com.alnetec.webview.WebActivity;

import java.io.IOException;

import org.json.JSONObject;

public class MedeActivity extends BaseActivity implements View.OnClickListener{
	/**
	 * Tag for the debug log that prints the certification state when the certification row is
	 * clicked.
	 */
	private static final String TAG="ActivityFragment";
	private static final boolean DEBUG = false;
	/**
	 * Stays null until the handler parses the first profile JSON, so onClick checks it before the
	 * two cases that read it.
	 */
	private Personal_MessageBean person_data;
	private LinearLayout ll_comment_exit;
	private TextView shaishaicount,guanzhu_count,fensi_count,atme_count,argueme_count,zanme_count;
	private RelativeLayout rl_authentication,rl_liuyan,rl_news;
	private BitmapUtils utils;
	private LinearLayout ll_shaishai,ll_guanzhu,ll_fensi;
	private ImageView touxiang,iv_ac_fra_certification,iv_ac_fra_dian,me_niao,me_lender;
	private TextView username,pub_time,news_count;
	private RelativeLayout rl_dianzan,rl_pinlun,rl_save,rl_me,me_zhongzhi;
	private LinearLayout ll_news_count,settings;
	private TextView tv_set,relative_unread_address_number,me_niaobi_count;
	private RelativeLayout relative_shaishai;
	private ImageView mede_qiandao;
	private TextView me_recharge;
	private ACache mCache;// 储存上次存的个人资料
	/**
	 * Built per activity instance, so the recharge link uses the login and token of this screen.
	 */
	private String url = Path.chongzhi + "?login=" + DemoApplication.getInstance().getUserName() + "&access_token="
			+ DemoApplication.getInstance().getToken();
	/**
	 * Read from SharedPreferences "status" with default 2. Only values 2 and 3 change anything,
	 * and only when the certification state is 2.
	 */
	private int flag;
	/**
	 * Query string with login and token appended to the sign-in page link; like url, it is fixed
	 * when the activity is constructed.
	 */
	private String get=("?login="+DemoApplication.getInstance().getUserName() + "&access_token="
			+ DemoApplication.getInstance().getToken());
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DemoApplication.getInstance().AddActivity(this);
		setTopBackground();
		setContentView(R.layout.activity_me);
		intview();
		// Mode 0 is MODE_PRIVATE; the flag is read again in onStart, so a newer stored value
		// applies from the next start.
		SharedPreferences status = getSharedPreferences("status", 0);
		flag = status.getInt("flag", 2);
		// mCache must exist before initData runs, because initData reads the cached profile from
		// it.
		mCache = ACache.get(this);
		utils = new BitmapUtils(this);
		// On first launch onCreate, onStart and onResume each start a background fetch, so up to
		// three requests run and each successful one redraws the page.
		initData();
	}
/**
 * Binds the views, forces the top bar, top-up row and certification row visible, and routes the
 * row clicks to onClick. The certification row is left without a listener here.
 */
private void intview(){
	mede_qiandao=(ImageView) findViewById(R.id.mede_qiandao);//签到按钮
	me_niaobi_count=(TextView) findViewById(R.id.me_niaobi_count);//可用鸟币数
    findViewById(R.id.rl_top).setVisibility(View.VISIBLE);
	ll_comment_exit=(LinearLayout) findViewById(R.id.ll_comment_exit);//退出
	relative_shaishai=(RelativeLayout) findViewById(R.id.relative_shaishai);
	me_zhongzhi=(RelativeLayout) findViewById(R.id.me_zhongzhi);
	me_zhongzhi.setVisibility(View.VISIBLE);
	me_recharge=(TextView) findViewById(R.id.me_recharge);//充值
	rl_news=(RelativeLayout) findViewById(R.id.rl_news);//推送
	rl_me=(RelativeLayout) findViewById(R.id.rl_me);//@我
	rl_pinlun=(RelativeLayout) findViewById(R.id.rl_pinlun);//评论我
	rl_dianzan=(RelativeLayout) findViewById(R.id.rl_dianzan);//赞我
	rl_save=(RelativeLayout) findViewById(R.id.rl_save);//我的收藏	
	rl_authentication=(RelativeLayout) findViewById(R.id.rl_authentication);//认证
	rl_authentication.setVisibility(View.VISIBLE);
	rl_liuyan=(RelativeLayout) findViewById(R.id.rl_liuyan);//留言
	ll_shaishai=(LinearLayout) findViewById(R.id.ll_shaishai);//晒晒条数
	ll_guanzhu=(LinearLayout) findViewById(R.id.ll_guanzhu);//关注人数
	ll_fensi=(LinearLayout) findViewById(R.id.ll_fensi);//粉丝
	ll_news_count=(LinearLayout)findViewById(R.id.ll_news_count);
	touxiang=(ImageView) findViewById(R.id.touxiang);//头像
	username=(TextView) findViewById(R.id.username);//昵称
	pub_time=(TextView) findViewById(R.id.pub_time);//鸟人号
	shaishaicount=(TextView) findViewById(R.id.shaishai_count);
	guanzhu_count=(TextView) findViewById(R.id.guanzhu_count);//关注人数
	fensi_count=(TextView) findViewById(R.id.fensi_count);//粉丝人数
	atme_count=(TextView) findViewById(R.id.atme_count);//@我个数
	argueme_count=(TextView) findViewById(R.id.argueme_count);//评论我个数
	zanme_count=(TextView) findViewById(R.id.zanme_count);//赞我个数
	news_count=(TextView) findViewById(R.id.news_count);//推送消息数
	settings = (LinearLayout) findViewById(R.id.settings);
	tv_set = (TextView)findViewById(R.id.tv_set);
	iv_ac_fra_certification = (ImageView)findViewById(R.id.iv_ac_fra_certification);//认证状态
	iv_ac_fra_dian = (ImageView)findViewById(R.id.iv_ac_fra_dian);
	me_niao =(ImageView) findViewById(R.id.me_niao);
	me_lender =(ImageView) findViewById(R.id.me_lender);
	relative_unread_address_number = (TextView) findViewById(R.id.relative_unread_address_number);
	ll_comment_exit.setOnClickListener(this);//返回监听
	relative_shaishai.setOnClickListener(this);
	rl_me.setOnClickListener(this);
	rl_pinlun.setOnClickListener(this);
	me_recharge.setOnClickListener(this);
	rl_dianzan.setOnClickListener(this);
	rl_save.setOnClickListener(this);
	ll_shaishai.setOnClickListener(this);//晒晒
	ll_guanzhu.setOnClickListener(this);//关注
	ll_fensi.setOnClickListener(this);//粉丝
	rl_news.setOnClickListener(this);
	rl_liuyan.setOnClickListener(this);
	settings.setOnClickListener(this);
	tv_set.setOnClickListener(this);
	me_niaobi_count.setOnClickListener(this);
	mede_qiandao.setOnClickListener(this);
}

@Override
public void onResume() {
	super.onResume();
	// Runs on every return to this screen: the cached profile is drawn at once and a fresh copy is
	// then fetched, so counts changed on a child screen show up again.
	initData();
}
@Override
public void onStart() {
	super.onStart();
	// 资料未填全时显示提示标记
	boolean b = "".equals(DemoApplication.getInstance().getBrithday())||"".equals(DemoApplication.getInstance().getHobbis())||"".equals(DemoApplication.getInstance().getAddress())||"".equals(DemoApplication.getInstance().getSex());
	if(b) {
		relative_unread_address_number.setVisibility(View.VISIBLE);
	}else{
		relative_unread_address_number.setVisibility(View.GONE);
	}
	SharedPreferences myfile = getSharedPreferences("status", 0);
	flag = myfile.getInt("flag", 2);
	// Fetches the profile again after the flag has been re-read, so the next render uses the
	// current flag.
	presonInfo();
}


	/**
	 * Created while the activity is constructed on the main thread, so messages from the fetch
	 * thread are handled there and may touch views. Only what == 0 is handled.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				String personArray = (String) msg.obj;			
				// A null obj means the cache was empty, so nothing is drawn and the page keeps its
				// layout defaults.
				if (msg.obj != null) {
					JSONObject ps_array;
					try {
						// Malformed JSON throws here and lands in the catch below, leaving every
						// view as it was before.
						ps_array = new JSONObject(personArray);
						Gson gson = new Gson();
						person_data = gson.fromJson(ps_array.toString(),
								Personal_MessageBean.class);
						// 设置界面
						shaishaicount.setText(person_data.shais_count + "");
						guanzhu_count.setText(person_data.following_count + "");
						fensi_count.setText(person_data.followed_count + "");
						atme_count.setText(person_data.zhuans_count + "");
						argueme_count.setText(person_data.pins_count + "");
						zanme_count.setText(person_data.zans_count + "");
						// 设置鸟币
						me_niaobi_count.setText(person_data.coins + "鸟币");
						// If the avatar URL fails to load, the default avatar drawable is shown
						// instead.
						utils.configDefaultLoadFailedImage(R.drawable.touxiang);
						utils.display(touxiang, person_data.photo);
						pub_time.setText("鸟人号：" + person_data.username);
						username.setText(person_data.nick);
						// 设置认证点击事件
						rl_authentication.setOnClickListener(new CertificationClickListener());
						int newscount = DemoApplication.getInstance().getNewPushCount();
						// The unread push count comes from the application object, not the profile
						// JSON; zero or negative hides the badge.
						if (newscount<=0) {
							ll_news_count.setVisibility(View.GONE);
						}else{
							ll_news_count.setVisibility(View.VISIBLE);
							news_count.setText(newscount+"");
						}
						// 按认证状态显示标识
						switch (person_data.rz) {
						case -1:
							iv_ac_fra_certification.setVisibility(View.VISIBLE);
							iv_ac_fra_certification.setBackgroundResource(R.drawable.not_through);
							iv_ac_fra_dian.setVisibility(View.GONE);
							me_niao.setVisibility(View.GONE);
							me_lender.setVisibility(View.GONE);
							iv_ac_fra_certification.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									final MyAlertDialog alertDialog= new MyAlertDialog(MedeActivity.this).builder();
									alertDialog.setMsg(person_data.comment);
									alertDialog.show();
								}
							});
							break;
						case 0:
							iv_ac_fra_certification.setVisibility(View.GONE);
							iv_ac_fra_dian.setVisibility(View.VISIBLE);
							me_niao.setVisibility(View.GONE);
							me_lender.setVisibility(View.GONE);
							iv_ac_fra_certification.setOnClickListener(null);
							break;
						case 2:
							// With rz 2, flag 2 shows the approved image, and flag 3 shows the
							// rejected image with a titled comment dialog. Any other flag changes
							// nothing.
							if (flag==2) {
								iv_ac_fra_certification.setBackgroundResource(R.drawable.adopt);
								iv_ac_fra_certification.setVisibility(View.VISIBLE);
								iv_ac_fra_dian.setVisibility(View.GONE);
								me_niao.setVisibility(View.VISIBLE);
								me_lender.setVisibility(View.GONE);
								iv_ac_fra_certification.setOnClickListener(null);
							}else if(flag ==3){
								iv_ac_fra_certification.setBackgroundResource(R.drawable.not_through);
								iv_ac_fra_certification.setVisibility(View.VISIBLE);
								iv_ac_fra_dian.setVisibility(View.GONE);
								me_niao.setVisibility(View.VISIBLE);
								me_lender.setVisibility(View.GONE);
								iv_ac_fra_certification.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View view) {
										final MyAlertDialog alertDialog= new MyAlertDialog(MedeActivity.this).builder();
										alertDialog.setMsg(person_data.comment);
										alertDialog.setTitle("提示");
										alertDialog.show();
									}
								});
							}
							break;
						case 1:
							iv_ac_fra_certification.setVisibility(View.VISIBLE);
							iv_ac_fra_certification.setBackgroundResource(R.drawable.audit);
							iv_ac_fra_dian.setVisibility(View.GONE);
							me_niao.setVisibility(View.GONE);
							me_lender.setVisibility(View.GONE);
							iv_ac_fra_certification.setOnClickListener(null);
							break;
						case 3:
							iv_ac_fra_certification.setBackgroundResource(R.drawable.audit);
							iv_ac_fra_certification.setVisibility(View.VISIBLE);
							me_niao.setVisibility(View.VISIBLE);
							me_lender.setVisibility(View.GONE);
							iv_ac_fra_dian.setVisibility(View.GONE);
							iv_ac_fra_certification.setOnClickListener(null);
							break;
						case 4:
							iv_ac_fra_certification.setBackgroundResource(R.drawable.adopt);
							iv_ac_fra_certification.setVisibility(View.VISIBLE);
							me_niao.setVisibility(View.VISIBLE);
							me_lender.setVisibility(View.VISIBLE);
							iv_ac_fra_dian.setVisibility(View.GONE);
							iv_ac_fra_certification.setOnClickListener(null);
							break;
						case 5:
							iv_ac_fra_certification.setBackgroundResource(R.drawable.adopt);
							iv_ac_fra_certification.setVisibility(View.VISIBLE);
							me_niao.setVisibility(View.VISIBLE);
							me_lender.setVisibility(View.VISIBLE);
							iv_ac_fra_dian.setVisibility(View.GONE);
							iv_ac_fra_certification.setOnClickListener(null);
							break;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			}
		}
	};

	/**
	 * Opens CertificationWebActivity with a page and mode extras chosen by the certification
	 * state, plus the state itself and a fixed title.
	 */
	class CertificationClickListener implements View.OnClickListener {

		@Override
		public void onClick(View arg0) {
			// Toast duration 0 is LENGTH_SHORT. Without network the click only shows the toast and
			// nothing opens.
			if(!HttpUtil.checkNet(getApplicationContext())){
				Toast.makeText(MedeActivity.this, "没有网络", 0).show();
				return;
			}
			Intent intent = new Intent();
			Log.d(TAG, person_data.rz+"");
			switch (person_data.rz) {
			// Rejected state opens the auth3 page in update mode.
			case -1:
				intent.setClass(MedeActivity.this, CertificationWebActivity.class);
				intent.putExtra("url", Path.auth3);
				intent.putExtra("isupdata", true);
				intent.putExtra("status", person_data.rz);
				intent.putExtra("name", "我的认证");
				MedeActivity.this.startActivity(intent);
				break;
			// State 0 opens the auth1 page with the share extra.
			case 0:
				intent.setClass(MedeActivity.this, CertificationWebActivity.class);
				intent.putExtra("url", Path.auth1);
				intent.putExtra("isshare", true);
				intent.putExtra("status", person_data.rz);
				intent.putExtra("name", "我的认证");
				MedeActivity.this.startActivity(intent);
				break;
			case 2:
				// Example: with rz 2, flag 2 opens auth4 with isgeren, and flag 3 opens auth3 in
				// update mode like state -1. Any other flag opens nothing.
				if (flag==2) {
					intent.setClass(MedeActivity.this, CertificationWebActivity.class);
					intent.putExtra("url", Path.auth4);
					intent.putExtra("isgeren", true);
					intent.putExtra("status", person_data.rz);
					intent.putExtra("name", "我的认证");
					MedeActivity.this.startActivity(intent);
				}else if(flag==3){
					intent.setClass(MedeActivity.this, CertificationWebActivity.class);
					intent.putExtra("url", Path.auth3);
					intent.putExtra("isupdata", true);
					intent.putExtra("status", person_data.rz);
					intent.putExtra("name", "我的认证");
					MedeActivity.this.startActivity(intent);
				}
				break;
			// States 1, 3, 4 and 5 all open auth4 in display mode with isshow.
			case 1:
			case 3:
			case 4:
			case 5:
				intent.setClass(MedeActivity.this, CertificationWebActivity.class);
				intent.putExtra("url", Path.auth4);
				intent.putExtra("status", person_data.rz);
				intent.putExtra("name", "我的认证");
				intent.putExtra("isshow", true);
				MedeActivity.this.startActivity(intent);
				break;
			}
		}
	}

	/**
	 * Draws the cached profile first so the page is filled before the network answers, then starts
	 * the fetch.
	 */
	private void initData() {
		Message msg = Message.obtain();
		msg.obj = mCache.getAsString("meData");
		msg.what = 0;
		// The message is queued, not handled inline, so the cached render happens after the
		// current lifecycle call returns.
		handler.sendMessage(msg);
		presonInfo();
	}

	@Override
	public void onClick(View v) {
		// Dispatches by view id. Every row except exit and settings checks the network first and
		// shows a toast instead of navigating when offline.
		switch (v.getId()) {
		case R.id.ll_comment_exit:
			finish();
			break;
		case R.id.mede_qiandao://签到
			if(!HttpUtil.checkNet(getApplicationContext())){
				Toast.makeText(this, "没有网络", Toast.LENGTH_SHORT).show();
				return;
			}
			Intent intent = new Intent(this,WebActivity.class);
			// The sign-in page is opened with the login and token query from the get field
			// appended to Path.sign.
			intent.putExtra("url", Path.sign+get);
			intent.putExtra("name", "签到");
			this.startActivity(intent);
			break;
		case R.id.relative_shaishai:
			if(!HttpUtil.checkNet(getApplicationContext())){
				Toast.makeText(this, "没有网络", Toast.LENGTH_SHORT).show();
				return;
			}
			// Before the first profile parse there is no username to pass, so the tap is ignored.
			if (person_data == null) {
				break;
			}
			final Intent intent2 = new Intent(this,ShaiShaiPersonActivity.class);
			intent2.putExtra("username", person_data.username);
			startActivity(intent2);
			break;
		case R.id.settings:
		// Both the settings row and its label open SetActivity, with no network check.
		case R.id.tv_set:
			Intent setIntent = new Intent(MedeActivity.this,SetActivity.class);
			startActivity(setIntent);
			break;
		case R.id.ll_shaishai://晒晒
			if(!HttpUtil.checkNet(getApplicationContext())){
				Toast.makeText(this, "没有网络", Toast.LENGTH_SHORT).show();
				return;
			}
			Intent cishanIntent = new Intent(MedeActivity.this,
					Me_ShaiShaiActivity.class);
			startActivity(cishanIntent);
			break;

		case R.id.ll_guanzhu://关注
			if(!HttpUtil.checkNet(getApplicationContext())){
				Toast.makeText(this, "没有网络", Toast.LENGTH_SHORT).show();
				return;
			}
			Intent guanzhuIntent = new Intent(MedeActivity.this,
					Me_GuanZhuActivity.class);
			startActivity(guanzhuIntent);
			break;
		case R.id.ll_fensi://粉丝
			if(!HttpUtil.checkNet(getApplicationContext())){
				Toast.makeText(this, "没有网络", Toast.LENGTH_SHORT).show();
				return;
			}
			Intent fensiIntent = new Intent(MedeActivity.this,
					Me_FenSiActivity.class);
			startActivity(fensiIntent);
			break;
		case R.id.rl_me://@我
			if(!HttpUtil.checkNet(getApplicationContext())){
				Toast.makeText(this, "没有网络", Toast.LENGTH_SHORT).show();
				return;
			}
			Intent meIntent = new Intent(MedeActivity.this,
					AtMeActivity.class);
			startActivity(meIntent);
			break;
		case R.id.me_niaobi_count:
			if(!HttpUtil.checkNet(getApplicationContext())){
				Toast.makeText(this, "没有网络", Toast.LENGTH_SHORT).show();
				return;
			}
			if (person_data == null) {
				break;
			}
			Intent niaobiIntent = new Intent(MedeActivity.this,
					WebActivity.class);
			niaobiIntent.putExtra("url", Path.niaobi_introduce);
			niaobiIntent.putExtra("name", "鸟币介绍");
			// Passes the certification state so the coin introduction page receives it.
			niaobiIntent.putExtra("rz", person_data.rz);
			startActivity(niaobiIntent);
			break;
		case R.id.me_recharge:
			if(!HttpUtil.checkNet(getApplicationContext())){
				Toast.makeText(this, "没有网络", Toast.LENGTH_SHORT).show();
				return;
			}
			Intent chongzhiIntent = new Intent(MedeActivity.this,
					WebActivity.class);
			// Uses the url field, which already carries login and token.
			chongzhiIntent.putExtra("url", url);
			chongzhiIntent.putExtra("name", "鸟币充值");
			startActivity(chongzhiIntent);
			break;
		case R.id.rl_pinlun:
			if(!HttpUtil.checkNet(getApplicationContext())){
				Toast.makeText(this, "没有网络", Toast.LENGTH_SHORT).show();
				return;
			}
			Intent replyMeIntent = new Intent(MedeActivity.this,
					Me_ArgueActivity.class);
			startActivity(replyMeIntent);
			break;
		case R.id.rl_dianzan:
			if(!HttpUtil.checkNet(getApplicationContext())){
				Toast.makeText(this, "没有网络", Toast.LENGTH_SHORT).show();
				return;
			}
			Intent cainaMeIntent = new Intent(MedeActivity.this,
					Me_ZanActivity.class);
			startActivity(cainaMeIntent);
			break;
		case R.id.rl_liuyan:
			if(!HttpUtil.checkNet(getApplicationContext())){
				Toast.makeText(this, "没有网络", Toast.LENGTH_SHORT).show();
				return;
			}
			Intent liuYanIntent = new Intent(MedeActivity.this,
					MessageActivity.class);
			startActivity(liuYanIntent);
			break;
		case R.id.rl_news:
			if(!HttpUtil.checkNet(getApplicationContext())){
				Toast.makeText(this, "没有网络", Toast.LENGTH_SHORT).show();
				return;
			}
			Intent newsIntent = new Intent(MedeActivity.this,
					JpushActivity.class);
			startActivity(newsIntent);
			break;
		case R.id.rl_save://我的收藏
			if(!HttpUtil.checkNet(getApplicationContext())){
				Toast.makeText(this, "没有网络", Toast.LENGTH_SHORT).show();
				return;
			}
			Intent saveIntent = new Intent(MedeActivity.this,
					Me_SaveActivity.class);
			startActivity(saveIntent);
			break;
		default:
			break;
		}
	}

/**
 * Runs a background request for the profile. Offline, it re-posts the cached JSON instead. Online,
 * it sends a GET to Path.stat with the chat id, login and token, and caches and posts any
 * non-empty reply.
 */
private void presonInfo(){
	//获取个人信息
	new Thread(new Runnable() {
		// Holds the response body, not a link; it stays null if the request throws.
		private String personUrl;
		@Override
		public void run() {
			if(!HttpUtil.checkNet(getApplicationContext())){
				Message msg = Message.obtain();
				msg.obj= mCache.getAsString("meData");
				msg.what=0;
				// Views are only updated through the handler, since this code runs off the main
				// thread.
				handler.sendMessage(msg);
				return;
			}
			try {
				String path = Path.stat + "?username="
						+ DemoApplication.getInstance().getHXId() + "&login="
						+ DemoApplication.getInstance().getUserName()
						+ "&access_token="
						+ DemoApplication.getInstance().getToken();
				personUrl = HeadHttpUtils.getEntity(path);
			} catch (IOException e) {
				e.printStackTrace();
			}
			// A null or empty reply neither overwrites the cache nor redraws, so the page keeps
			// the last good data.
			if ((!"".equals(personUrl)) && personUrl != null) {
				// Caching before posting means the next initData or offline fetch starts from this
				// newest copy.
				mCache.put("meData", personUrl);
				Message msg = Message.obtain();
				msg.obj = personUrl;
				msg.what = 0;
				handler.sendMessage(msg);
			}
		}
	}).start();
}
}
