/*
 * Drives MapWebActivity through the Jockey events its map page would send, plus simulated GPS
 * fixes and network changes. page() feeds an event URL to the web view's client, and walk() posts
 * a location and advances the main looper. The tests check that a post made from the map lands at
 * the page's coordinates, that a recorded track is uploaded and listed, and that a track ended
 * offline is saved to a file and sent when the map next opens online.
 */
package com.alnetec.shaishai.fragment;

import static com.alnetec.shaishai.Posts.server;
import static com.alnetec.shaishai.Posts.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alnetec.shaishai.Posts;
import com.alnetec.uploading.UploadingService;
import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.activity.ShaiShaiPublish;
import com.renrizo.activity.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.time.Duration;

import server.PostApi;
import server.UserApi;

@RunWith(RobolectricTestRunner.class)
public class MapWebActivityTest {

	@Before
	public void newLocation() {
		com.alnetec.shaishai.Posts.newLocation();
	}


	/** Plays the map page: it sends a Jockey event to the app. */
	private static void page(MapWebActivity map, String type, String payload) throws Exception {
		WebView view = map.findViewById(R.id.mapwebView);
		shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "jockey://event?"
				+ URLEncoder.encode("{\"type\":\"" + type + "\",\"id\":1,\"payload\":" + payload + "}", "UTF-8"));
		// Idling runs whatever the handler posted to the main thread, such as the dialog or
		// started activity the tests look at next.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void walk(Context context, double lat) {
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(lat);
		here.setLongitude(120.0);
		here.setTime(System.currentTimeMillis());
		here.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
		// Six seconds of main-looper time pass after each fix before the next step.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
	}

	@Test
	public void aPostMadeOnTheMapIsPlacedWhereTheMapSays() throws Exception {
		Posts.signIn("13600000001", "Mapper");
		MapWebActivity map = Robolectric.buildActivity(MapWebActivity.class).setup().get();
		// The payload's lon and lat are the values the saved post must carry below.
		page(map, "create_shai", "{\"lon\":120.15,\"lat\":30.25}");
		ShadowActivity.IntentForResult toComposer = shadowOf(map).getNextStartedActivityForResult();
		ShaiShaiPublish composer = Robolectric.buildActivity(ShaiShaiPublish.class, toComposer.intent).setup().get();
		((EditText) composer.findViewById(R.id.publish_message)).setText("Bridge at dusk");
		composer.findViewById(R.id.publish_send).performClick();
		// Robolectric only records the service request, so the test builds UploadingService and
		// runs its start command itself for the upload to happen.
		Robolectric.buildService(UploadingService.class, shadowOf(map.getApplication()).getNextStartedService()).startCommand(0, 1);
		until(() -> ShadowToast.showedToast("发布成功"));
		// The first post on the server is taken as the one just published.
		PostApi.Post post = server.posts.posts.get(0);
		assertEquals("Bridge at dusk", post.message);
		assertEquals(30.25, post.lat, 1e-9);
		assertEquals(120.15, post.lon, 1e-9);
	}

	@Test
	public void aRecordedTrackIsUploadedAndListed() throws Exception {
		UserApi.User me = Posts.signIn("13600000002", "Walker");
		int before = server.posts.tracks.size();
		MapWebActivity map = Robolectric.buildActivity(MapWebActivity.class).setup().get();
		page(map, "guiji-start", "{}");
		Dialog ask = ShadowDialog.getLatestDialog();
		// The confirm button is found by its text 确定.
		clickText(ask, "确定");
		assertEquals("com.easemob.chatuidemo.receiver.TracksSeceiver", shadowOf(map).getNextStartedService().getAction());
		assertTrue(DemoApplication.getInstance().getGuijiFlag());
		// Two fixes 0.01 degrees of latitude apart at longitude 120, about 1.1 km on the ground;
		// the end dialog must then read 距离:1.0km.
		walk(map, 30.0);
		walk(map, 30.01);

		page(map, "guiji-end", "{}");
		Dialog end = ShadowDialog.getLatestDialog();
		assertEquals("距离:1.0km", ((TextView) end.findViewById(R.id.juli)).getText().toString());
		end.findViewById(R.id.upgj_yes).performClick();
		until(() -> ShadowToast.showedToast("上传成功"));
		// Exactly one track is added, at index before, under the walker's username.
		assertEquals(before + 1, server.posts.tracks.size());
		assertEquals(me.username, server.posts.tracks.get(before).username);
	}

	@Test
	public void aTrackEndedOfflineIsSentWhenTheMapOpensOnline() throws Exception {
		Posts.signIn("13600000003", "Runner");
		int before = server.posts.tracks.size();
		MapWebActivity map = Robolectric.buildActivity(MapWebActivity.class).setup().get();
		ConnectivityManager net = (ConnectivityManager) map.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = net.getActiveNetworkInfo();
		// With no active network the app sees no connection; online is kept so it can be restored
		// later.
		shadowOf(net).setActiveNetworkInfo(null);
		// The wait that follows is for guijiUpNoNet.txt in the files directory to become
		// non-empty, which is where the track ended offline is kept.
		map.uploadGJ("{\"start_time\":1,\"end_time\":2,\"mile\":3.5}");
		until(() -> new java.io.File(map.getFilesDir(), "guijiUpNoNet.txt").length() > 0);

		shadowOf(net).setActiveNetworkInfo(online);
		// A new map activity built while online must send the stored track, with its mile of 3.5
		// arriving unchanged.
		Robolectric.buildActivity(MapWebActivity.class).setup();
		until(() -> server.posts.tracks.size() == before + 1);
		assertEquals(3.5, server.posts.tracks.get(before).data.getDouble("mile"), 1e-9);
	}

	/**
	 * Clicks the first view in the dialog's window whose text matches the given string; with no
	 * match, get(0) throws.
	 */
	private static void clickText(Dialog dialog, String text) {
		android.view.ViewGroup root = (android.view.ViewGroup) dialog.getWindow().getDecorView();
		java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
		root.findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
	}
}
