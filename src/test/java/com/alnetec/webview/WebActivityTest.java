/*
 * Exercises the app's web screens through the event bridge that PageEvents drives. send() delivers
 * an event from the page, lastSent() reads what the activity sent back, and load(), press() and
 * submit() work with the served HTML. A user is signed in before every test, and the login query
 * built from that user is expected on the URLs the screens load. Each test checks which screen an
 * event starts, with which extras, whether the screen finishes, or what the page is sent.
 */
package com.alnetec.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import com.alnetec.activity.HXLoginActivity;
import com.alnetec.authentication.activity.CertificationWebActivity;
import com.alnetec.shaishai.fragment.OutdoorsFragment;
import com.alnetec.util.Path;
import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.activity.ShaiShaiPublish;
import com.easemob.chatuidemo.utils.LocationUtil;
import com.renrizo.HttpUtil.HttpUtil;
import com.renrizo.activity.R;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;

import server.UserApi;
import web.PageEvents;
import web.SignIn;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
	private UserApi.User user;
	/**
	 * The query suffix expected on page URLs for the signed-in user: "?login=" plus the login,
	 * then "&access_token=" plus the token.
	 */
	private String login;

	@Before
	public void signIn() {
		user = SignIn.as("13900000006", "阿飞");
		login = "?login=" + user.login + "&access_token=" + user.accessToken;
	}

	/** My outdoors page, as the outdoors tab opens it. */
	private WebActivity outdoors() {
		Intent intent = new Intent(DemoApplication.getInstance(), WebActivity.class).putExtra("url", Path.me_outdoor + login)
				.putExtra("name", "我的户外").putExtra("isInsurance", true).putExtra("rz", 0);
		// setup() runs create, start and resume, so the WebView has been given its URL by the time
		// this returns.
		return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
	}

	/**
	 * Each screen tested here holds its WebView under recharge_webview, so one lookup serves them
	 * all.
	 */
	private static WebView web(android.app.Activity activity) {
		return activity.findViewById(R.id.recharge_webview);
	}

	/** The page's links open the app's screens: recharge, certification, sign-in, track details. */
	@Test
	public void pageEventsOpenTheAppsScreens() {
		WebActivity page = outdoors();
		// The loaded URL is the url extra unchanged, because it already carries the login suffix.
		assertEquals(Path.me_outdoor + login, shadowOf(web(page)).getLastLoadedUrl());
		ShadowActivity shadow = shadowOf(page);

		PageEvents.send(web(page), "chongzhi", "{\"url\":\"" + Path.chongzhi + "\"}");
		Intent recharge = shadow.getNextStartedActivityForResult().intent;
		// The page's recharge URL has the login suffix appended before the recharge screen is
		// started for a result.
		assertEquals(Path.chongzhi + login, recharge.getStringExtra("url"));

		PageEvents.send(web(page), "attestation", "{}");
		Intent rz = shadow.getNextStartedActivity();
		// RZWebActivity must itself be built from the captured intent before it starts
		// CertificationWebActivity on Path.auth1.
		Intent certification = shadowOf(Robolectric.buildActivity(RZWebActivity.class, rz).setup().get()).getNextStartedActivity();
		assertEquals(CertificationWebActivity.class.getName(), certification.getComponent().getClassName());
		assertEquals(Path.auth1, certification.getStringExtra("url"));

		PageEvents.send(web(page), "sign_in", "{}");
		assertEquals(HXLoginActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

		// The link and title from the payload pass through unchanged as the url and name extras,
		// even for another host.
		PageEvents.send(web(page), "guiji-ifo", "{\"url\":\"http://elsewhere.example/t.html\",\"title\":\"西山\"}");
		Intent track = shadow.getNextStartedActivity();
		assertEquals("http://elsewhere.example/t.html", track.getStringExtra("url"));
		assertEquals("西山", track.getStringExtra("name"));

		PageEvents.send(web(page), "success", "{}");
		assertTrue(page.isFinishing());
	}

	/** After signing in again from the page, its recharge link carries the account now signed in. */
	@Test
	public void rechargeAfterSigningInAgainUsesTheNewAccount() {
		WebActivity page = outdoors();
		// The page was opened under the first account. The recharge URL must still carry the
		// account that is signed in when the event arrives.
		UserApi.User other = SignIn.as("13900000016", "阿云");
		PageEvents.send(web(page), "chongzhi", "{\"url\":\"" + Path.chongzhi + "\"}");
		assertEquals(Path.chongzhi + "?login=" + other.login + "&access_token=" + other.accessToken,
				shadowOf(page).getNextStartedActivityForResult().intent.getStringExtra("url"));
	}

	/** The page's "shai" opens the post editor for its result; its "niaobi" opens the coin page instead of the page. */
	@Test
	public void shaiAndCoinEvents() {
		WebActivity page = outdoors();
		PageEvents.send(web(page), "shai", "{}");
		ShadowActivity.IntentForResult shai = shadowOf(page).getNextStartedActivityForResult();
		assertEquals(ShaiShaiPublish.class.getName(), shai.intent.getComponent().getClassName());
		// The request code is checked so that the editor's result returns to the SHAI_REQUESTCODE
		// handling.
		assertEquals(WebActivity.SHAI_REQUESTCODE, shai.requestCode);
		PageEvents.send(web(page), "niaobi", "{}");
		assertEquals(NiaoBiWebActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
		// niaobi both starts the coin page and finishes the current page.
		assertTrue(page.isFinishing());
	}

	/** Inviting shares the invite code; the page's share hands on its text and link. */
	@Test
	public void invitationAndShare() {
		WebActivity page = outdoors();
		PageEvents.send(web(page), "invitation", "{}");
		ViewGroup sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(android.R.id.content);
		// The sheet's content root has a first child holding the buttons. Index 2 is the QQ
		// button, which is confirmed by its label before the click.
		Button qq = (Button) ((ViewGroup) sheet.getChildAt(0)).getChildAt(2);
		assertEquals("分享到qq", qq.getText().toString());
		qq.performClick();
		// The share goes out through a chooser, so the real share intent is the chooser's
		// EXTRA_INTENT.
		Intent invite = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(invite.getStringExtra(Intent.EXTRA_TEXT).contains(user.username));

		PageEvents.send(web(page), "share", "{\"share\":{\"text\":\"西山一日\",\"link\":\"http://x.example/s\",\"img\":\"\"}}");
		Intent share = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		// The text and link are joined with one space, and the empty img leaves the text
		// unchanged.
		assertEquals("西山一日 http://x.example/s", share.getStringExtra(Intent.EXTRA_TEXT));
	}

	/** The "+" menu asks the page to add a post; a page that hides the header gets the back key. */
	@Test
	public void plusMenuAndBackKey() throws Exception {
		WebActivity page = outdoors();
		View plus = page.findViewById(R.id.btn_activity_jiahao);
		assertEquals(View.VISIBLE, plus.getVisibility());
		plus.performClick();
		// The "+" menu opens as a popup window, found through the application shadow. Its tianjia
		// entry sends addshai to the page.
		shadowOf(DemoApplication.getInstance()).getLatestPopupWindow().getContentView().findViewById(R.id.tianjia).performClick();
		assertEquals("addshai", PageEvents.lastSent(web(page)).getString("type"));

		PageEvents.send(web(page), "cur_loc", "{\"ifo\":{\"lat\":\"31.2\"}}");
		assertEquals(View.GONE, page.findViewById(R.id.relativeLayout1).getVisibility());
		// Once the header is hidden, the back key goes to the page as a back event and the header
		// is shown again, rather than the screen closing.
		page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("back", PageEvents.lastSent(web(page)).getString("type"));
		assertEquals(View.VISIBLE, page.findViewById(R.id.relativeLayout1).getVisibility());
	}

	/** A track page gets the app, the user and the location once it has loaded. */
	@Test
	public void trackPageGetsTheLocation() throws Exception {
		Intent intent = new Intent(DemoApplication.getInstance(), Web2Activity.class).putExtra("url", Path.track_list)
				.putExtra("name", "轨迹详情");
		Web2Activity track = Robolectric.buildActivity(Web2Activity.class, intent).setup().get();
		// Load completion is simulated with progress 100. This triggers cur_loc, whose lat is
		// LocationUtil's getWgLat() value turned into a string.
		shadowOf(web(track)).getWebChromeClient().onProgressChanged(web(track), 100);
		JSONObject sent = PageEvents.lastSent(web(track));
		assertEquals("cur_loc", sent.getString("type"));
		assertEquals(LocationUtil.getInstance(track).getBaseLocation().getWgLat() + "", sent.getJSONObject("payload").getString("lat"));

		PageEvents.send(web(track), "guiji", "{}");
		// guiji sets result code 1 and finishes, returning to the screen that opened it.
		assertEquals(1, shadowOf(track).getResultCode());
		assertTrue(track.isFinishing());
	}

	/** A track page's link to another site opens a screen that does not load it with the bridge. */
	@Test
	public void aTrackLinkToAnotherSiteIsNotLoaded() {
		Intent intent = new Intent(DemoApplication.getInstance(), Web2Activity.class).putExtra("url", Path.track_list)
				.putExtra("name", "轨迹详情");
		Web2Activity track = Robolectric.buildActivity(Web2Activity.class, intent).setup().get();
		PageEvents.send(web(track), "guiji-ifo", "{\"src\":\"http://elsewhere.example/t.html\"}");
		Web2Activity other = Robolectric.buildActivity(Web2Activity.class, shadowOf(track).getNextStartedActivity()).setup().get();
		// A null last-loaded URL shows that the new screen put nothing into its WebView.
		assertNull(shadowOf(web(other)).getLastLoadedUrl());
	}

	/** Route planning loads the planning list and passes the search button to the page. */
	@Test
	public void routePlanningSearch() throws Exception {
		TrackListWebActivity plan = Robolectric.buildActivity(TrackListWebActivity.class).setup().get();
		// Opened with no extras, the list loads Path.track_list with the login suffix and line=1.
		assertEquals(Path.track_list + login + "&line=1", shadowOf(web(plan)).getLastLoadedUrl());
		plan.findViewById(R.id.track_list_search).performClick();
		assertEquals("search", PageEvents.lastSent(web(plan)).getString("type"));
		PageEvents.send(web(plan), "guiji-ifo", "{\"src\":\"" + Path.track_list + "?id=3\"}");
		// A guiji-ifo link back into the track list opens a detail screen named "规划详情".
		assertEquals("规划详情", shadowOf(plan).getNextStartedActivity().getStringExtra("name"));
	}

	/** My tracks list what I recorded: one opens its own page, and "记录新轨迹" goes back to the map. */
	@Test
	public void aStoredTrackOpensFromTheTrackList() throws Exception {
		// A track is uploaded first. Start 0 and end 5400000 ms give 5400000 / 60000 = 90 minutes,
		// which the detail page shows as "用时 90 分钟".
		HttpUtil.postBody(Path.uploadGJ + login, "{\"start_time\":0,\"end_time\":5400000,\"from_place\":\"香山\","
				+ "\"to_place\":\"八大处\",\"mile\":6.5,\"speed\":4.3}");
		Intent fromMap = new Intent(DemoApplication.getInstance(), TrackListWebActivity.class).putExtra("isguiji", true);
		TrackListWebActivity list = Robolectric.buildActivity(TrackListWebActivity.class, fromMap).setup().get();
		String page = PageEvents.load(web(list));
		// The row label joins the two places with an arrow and adds the mileage: "香山 → 八大处 6.5
		// km".
		PageEvents.press(web(list), page, "香山 → 八大处 6.5 km");
		Intent chosen = shadowOf(list).getNextStartedActivity();
		assertEquals("轨迹详情", chosen.getStringExtra("name"));
		Web2Activity track = Robolectric.buildActivity(Web2Activity.class, chosen).setup().get();
		assertTrue(PageEvents.load(web(track)).contains("用时 90 分钟"));
		// The list's own page is pressed again after the detail opened, and "记录新轨迹" finishes the
		// list.
		PageEvents.press(web(list), page, "记录新轨迹");
		assertTrue(list.isFinishing());
	}

	/** The outdoors tab's rows open pages made for the user; recharging goes to billing, which adds no coins. */
	@Test
	public void outdoorsRowsOpenServedPagesAndRechargeAddsNoCoins() throws Exception {
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		// commitNow attaches the fragment at once, so its rows exist before the loop clicks them.
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new OutdoorsFragment()).commitNow();
		int[] rows = { R.id.ll_outdoor_insurance, R.id.ll_outdoor_exercise, R.id.ll_me_outdoor };
		// Parallel to rows. The insurance page names the signed-in user, the activities page has
		// its heading, and my outdoors shows a coin balance of 0.
		String[] shown = { "投保人 阿飞", "<h3>户外活动</h3>", "<p>鸟币 0</p>" };
		WebActivity page = null;
		String html = null;
		for (int i = 0; i < rows.length; i++) {
			host.findViewById(rows[i]).performClick();
			// Each click starts an intent that is built into a real WebActivity so its page can
			// load. The last one is kept in page for the recharge step.
			page = Robolectric.buildActivity(WebActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
			html = PageEvents.load(web(page));
			assertTrue(html, html.contains(shown[i]));
		}
		PageEvents.press(web(page), html, "充值");
		WebActivity recharge = Robolectric.buildActivity(WebActivity.class, shadowOf(page).getNextStartedActivityForResult().intent).setup().get();
		// The recharge form is submitted with amount=50. The reloaded page must show "支付未完成" and
		// still "<p>鸟币 0</p>".
		PageEvents.submit(web(recharge), PageEvents.load(web(recharge)), "amount=50");
		html = PageEvents.load(web(recharge));
		assertTrue(html, html.contains("支付未完成") && html.contains("<p>鸟币 0</p>"));
	}

	/** The notice page leads a signed-in user on to the home screen. */
	@Test
	public void noticePageLeadsHome() {
		GgWebActivity notice = Robolectric.buildActivity(GgWebActivity.class).setup().get();
		assertEquals(Path.ggduohuifu, shadowOf(web(notice)).getLastLoadedUrl());
		// guiguan starts WelcomeActivity and finishes the notice page.
		PageEvents.send(web(notice), "guiguan", "{}");
		assertEquals(com.example.test.WelcomeActivity.class.getName(),
				shadowOf(notice).getNextStartedActivity().getComponent().getClassName());
		assertTrue(notice.isFinishing());
	}

	/** A picked file that cannot be read is handed to the page as no file, not as an empty copy. */
	@Test
	public void anUnreadablePickedFileIsNotHandedToThePage() {
		WebActivity page = outdoors();
		// Starts as a non-null empty array, so a null afterwards can only come from the callback.
		final Uri[][] chosen = { new Uri[0] };
		// Opening the chooser through the chrome client gives the activity the value callback and
		// starts a picker for a result.
		shadowOf(web(page)).getWebChromeClient().onShowFileChooser(web(page), value -> chosen[0] = value, null);
		Intent chooser = shadowOf(page).getNextStartedActivityForResult().intent;
		Uri picked = Uri.parse("content://media/external/images/media/7");
		// Registering a stream whose read throws for the picked URI makes reading that file fail.
		shadowOf(page.getContentResolver()).registerInputStream(picked, new InputStream() {
			@Override
			public int read() throws IOException {
				throw new IOException("card removed");
			}
		});
		shadowOf(page).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
		assertNull(chosen[0]);
	}
}
