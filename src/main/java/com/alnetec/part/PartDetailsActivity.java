/*
 * Fills the BaActivity hooks: initResource gives the layout, and initComponent finds the WebView
 * and sets the title. initData reads part_id, registers the Jockey handler, then loads the event
 * page with the login, the token and activity_id. addListener wires the back button. Once the page
 * reports full progress, the app sends it an "app" event and a "nick" event with the user's photo
 * and nickname.
 */
package com.alnetec.part;

import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.easemob.chatuidemo.DemoApplication;
import com.zenrilix.Jockey;
import com.zenrilix.JockeyHandler;
import com.zenrilix.JockeyImpl;
import com.renrizo.activity.R;
import com.alnetec.authentication.activity.BaActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 活动详情: the page of one event (extra "part_id"). The page's "enrollment" event, with the fee
 * as "amount", opens the enrollment page of the event.
 */
public class PartDetailsActivity extends BaActivity {
	private WebView recharge_webview;
	private Jockey jockey;
	private String part_id;

	@Override
	public int initResource() {
		return R.layout.layout_recharge;
	}

	@Override
	public void initComponent() {
		recharge_webview = (WebView) findViewById(R.id.recharge_webview);
		((TextView) findViewById(R.id.tv_title_name)).setText("活动详情");
	}

	@Override
	public void initData() {
		part_id = getIntent().getStringExtra("part_id");
		jockey = JockeyImpl.getDefault();
		// The WebView is configured and the handler registered before loadUrl, so the page can
		// raise enrollment as soon as its script runs.
		jockey.configure(recharge_webview);
		jockey.on("enrollment", new JockeyHandler() {
			@Override
			protected void doPerform(Map<Object, Object> payload) {
				startActivity(new Intent(PartDetailsActivity.this, EnrollmentActivity.class)
						.putExtra("part_id", part_id).putExtra("amount", String.valueOf(payload.get("amount"))));
			}
		});
		recharge_webview.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int progress) {
				// Progress can reach 100 more than once, for example on a reload, so both events
				// may be sent again. They always go out only after the page has loaded.
				if (progress == 100) {
					jockey.send("app", recharge_webview);
					Map<String, String> map = new HashMap<String, String>();
					map.put("image", DemoApplication.getInstance().getPhoto());
					map.put("nick", DemoApplication.getInstance().getNickname());
					jockey.send("nick", recharge_webview, map);
				}
			}
		});
		// If the extra is missing, part_id is null and goes into the URL as "null".
		recharge_webview.loadUrl(PartPATH.part_details + "?login=" + DemoApplication.getInstance().getUserName()
				+ "&access_token=" + DemoApplication.getInstance().getToken() + "&activity_id=" + part_id);
	}

	@Override
	public void addListener() {
		findViewById(R.id.recharge_ib_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
