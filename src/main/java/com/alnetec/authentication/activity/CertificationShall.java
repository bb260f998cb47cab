/*
 * Invitation screen for certification. Each time the screen starts, it reads a share count from
 * the "status" preferences and shows the remaining shares and money. Once the count reaches 10, it
 * switches to CertificationQualificationActivity. The invite row opens a dialog whose SMS, QQ and
 * WeChat icons each call showShare for that platform. The initResource, initComponent and
 * addListener overrides supply the layout, the view lookups and the listeners.
 */
package com.alnetec.authentication.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekey.OnekeyShare;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.easemob.chatuidemo.DemoApplication;
import com.renrizo.activity.R;
import com.alnetec.authentication.util.DetailsDialog;

public class CertificationShall extends BaActivity implements OnClickListener {

	private TextView  cercifi_moeny_count;
	private TextView cercifi_shall_count;
	private ImageView certifi_shall_return;
	private LinearLayout cercitication_shall_yq;
	private LinearLayout cercitication_shall_rzf;

	@Override
	public int initResource() {
		return R.layout.activity_certification_shall;
	}

	@Override
	public void initComponent() {
		cercifi_moeny_count = (TextView) findViewById(R.id.cercifi_moeny_count);
		cercifi_shall_count = (TextView) findViewById(R.id.cercifi_shall_count);
		certifi_shall_return = (ImageView) findViewById(R.id.certifi_shall_return);
		cercitication_shall_yq = (LinearLayout) findViewById(R.id.cercitication_shall_yq);
		cercitication_shall_rzf = (LinearLayout) findViewById(R.id.cercitication_shall_rzf);
		

	}


	@Override
	public void initData() {
	}
	
	@Override
	protected void onStart() {
		super.onStart();
			// The numbers are read in onStart, so they are recomputed each time the screen becomes
			// visible rather than once at creation.
			SharedPreferences status = getSharedPreferences("status",
					MODE_PRIVATE);
			int countitle = status.getInt("fxcount",0);
			// Example: an fxcount of 3 shows 7 remaining shares and 7 × 10 = 70. With no stored
			// value, the default 0 gives 10 and 100.
			cercifi_shall_count.setText(10-countitle+"");
			cercifi_moeny_count.setText((10-countitle)*10+"");
			// At 10 or more, the screen hands over to the qualification screen and finishes
			// itself.
			if (countitle>=10) {
				Intent intent=new Intent();
				intent.setClass(this, CertificationQualificationActivity.class);
				startActivity(intent);
				finish();
			}
	}
	@Override
	public void addListener() {
		certifi_shall_return.setOnClickListener(this);
		cercitication_shall_yq.setOnClickListener(this);
		cercitication_shall_rzf.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.certifi_shall_return:
			finish();
			break;
		case R.id.cercitication_shall_yq:
			// A new dialog is built on each click, so the icon listeners below are attached to
			// that fresh dialog.
			final DetailsDialog dialog = new DetailsDialog.Builder(this)
			.create(R.layout.add_friends_share);
	ImageView message=(ImageView)dialog.findViewById(R.id.message);
	ImageView qq=(ImageView)dialog.findViewById(R.id.qq);
	ImageView weixin=(ImageView)dialog.findViewById(R.id.weixin);
	message.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// SMS passes the platform name constant directly, while the QQ and WeChat names are
			// read from their platform objects.
			showShare(ShortMessage.NAME);
		}

		
	});
	qq.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			showShare(ShareSDK.getPlatform(CertificationShall.this, QQ.NAME).getName());
		}

		
	});
	weixin.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			showShare(ShareSDK.getPlatform(CertificationShall.this, Wechat.NAME).getName());
		}

		
	});
	
	dialog.setCanceledOnTouchOutside(true);
	dialog.show();
			break;
		default:
			break;
		}
	}
	private void showShare(String platfrom) {
		 
		// initSDK runs on every share, before the OnekeyShare is built.
		ShareSDK.initSDK(CertificationShall.this);
		OnekeyShare oks = new OnekeyShare();
		// title标题，微信、QQ和QQ空间等平台使用
		oks.setTitle("鸟人");
		// titleUrl QQ和QQ空间跳转链接
		oks.setTitleUrl("http://app.example/download");
		// text是分享文本，所有平台都需要这个字段
		oks.setText("我在鸟人，玩户外的都在这儿。我的邀请码:"+DemoApplication.getInstance().getHXId());
		// imageUrl是图片的网络路径，新浪微博、人人网、QQ空间和Linked-In支持此字段
		 oks.setImageUrl(DemoApplication.getInstance().getPhoto());
		// url仅在微信（包括好友和朋友圈）中使用
		oks.setUrl("http://app.example/download");
		
		oks.setSilent(true);// false需要编辑界面，true不需要编辑界面发送
		// setPlatform sends the share straight to the one named platform rather than offering a
		// choice.
		oks.setPlatform(platfrom);// 分享到谁
		// 启动分享GUI
		 oks.show(CertificationShall.this);
		}
	

}
