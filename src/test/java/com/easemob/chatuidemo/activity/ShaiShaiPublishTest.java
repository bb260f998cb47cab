/*
 * Checks publishing a post with ShaiShaiPublish, both online and offline. Online, a shai event
 * from the map page opens the composer, and a place picked in Chooseloccation is handed back to
 * it. Sending finishes the composer, and the post goes out through UploadingService. The post must
 * then reach the server, show in the uploading list and appear in ZWShaishai's detail. Offline,
 * the post is kept through SaveDao instead and no service starts. Photos in Bimp.drr from such a
 * post must not carry into the next composer.
 */
package com.easemob.chatuidemo.activity;

import static com.alnetec.shaishai.Posts.server;
import static com.alnetec.shaishai.Posts.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnetec.activity.Chooseloccation;
import com.alnetec.shaishai.Posts;
import com.alnetec.shaishai.detail.ZWShaishai;
import com.alnetec.shaishaipublish.db.SaveDao;
import com.alnetec.shaishaipublish.db.Save_bean;
import com.alnetec.uploading.ShowUploadingActivity;
import com.alnetec.uploading.UploadingService;
import com.alnetec.util.Path;
import com.alnetec.webview.Web2Activity;
import com.renrizo.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.ArrayList;

import server.PostApi;

@RunWith(RobolectricTestRunner.class)
public class ShaiShaiPublishTest {

	/**
	 * True if any view under root has text containing the given string, found with
	 * findViewsWithText.
	 */
	private static boolean shown(View root, String text) {
		ArrayList<View> found = new ArrayList<View>();
		root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		return !found.isEmpty();
	}

	@Test
	public void postFromThePageShowsInItsDetail() throws Exception {
		Posts.signIn("13900000001", "Walker");
		Web2Activity web = Robolectric.buildActivity(Web2Activity.class, new Intent(RuntimeEnvironment.getApplication(), Web2Activity.class)
				.putExtra("url", Path.alnetecMap).putExtra("name", "地图")).setup().get();
		WebView page = web.findViewById(R.id.recharge_webview);
		shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
				"jockey://event?" + URLEncoder.encode("{\"type\":\"shai\",\"id\":1,\"payload\":{}}", "UTF-8"));
		ShadowActivity.IntentForResult toComposer = shadowOf(web).getNextStartedActivityForResult();
		ShaiShaiPublish composer = Robolectric.buildActivity(ShaiShaiPublish.class, toComposer.intent).setup().get();
		((EditText) composer.findViewById(R.id.publish_message)).setText("Sunrise");

		composer.findViewById(R.id.publish_place).performClick();
		ShadowActivity.IntentForResult toPlace = shadowOf(composer).getNextStartedActivityForResult();
		Chooseloccation picker = Robolectric.buildActivity(Chooseloccation.class, toPlace.intent).setup().get();
		((EditText) picker.findViewById(R.id.loc_txt)).setText("West Lake");
		picker.findViewById(R.id.sure).performClick();
		// Idling runs anything the confirm click posted before the picker's result code and intent
		// are read.
		shadowOf(Looper.getMainLooper()).idle();
		// Activities built separately do not pass results to each other, so the picker's result is
		// delivered by hand under the intent that started it.
		shadowOf(composer).receiveResult(toPlace.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		assertEquals("West Lake", ((TextView) composer.findViewById(R.id.publish_place)).getText().toString());

		composer.findViewById(R.id.publish_send).performClick();
		assertTrue(composer.isFinishing());
		assertEquals(1, shadowOf(composer).getResultCode());
		// the post is published in the background
		Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		// startCommand with flags 0 and start id 1 runs the upload the composer queued.
		Robolectric.buildService(UploadingService.class, upload).startCommand(0, 1);
		// The upload ends asynchronously, and the "发布成功" toast marks its end.
		until(() -> ShadowToast.showedToast("发布成功"));
		PostApi.Post post = server.posts.posts.get(0);
		assertEquals("Sunrise", post.message);
		assertEquals("West Lake", post.locText);
		ShowUploadingActivity uploading = Robolectric.buildActivity(ShowUploadingActivity.class).setup().get();
		assertTrue(shown(uploading.findViewById(R.id.room_activity_event_list), "Sunrise"));
		assertTrue(shown(uploading.findViewById(R.id.room_activity_event_list), "已发布"));

		ZWShaishai detail = Robolectric.buildActivity(ZWShaishai.class, new Intent(RuntimeEnvironment.getApplication(), ZWShaishai.class)
				.putExtra("username", post.username).putExtra("shai_id", post.id)).setup().get();
		// The detail loads asynchronously; its image item becoming visible signals it is filled
		// in.
		until(() -> detail.findViewById(R.id.shaishai_list_imgitem_ll).getVisibility() == View.VISIBLE);
		assertEquals("Sunrise", ((TextView) detail.findViewById(R.id.xiangqing_shuoming)).getText().toString());
		assertEquals("West Lake", ((TextView) detail.findViewById(R.id.xiangqing_addr)).getText().toString());
		assertEquals("Walker", ((TextView) detail.findViewById(R.id.xiangqing_nicheng)).getText().toString());
	}

	@Test
	public void withoutNetworkThePostIsKeptOffline() {
		Posts.signIn("13900000002", "Walker");
		ShaiShaiPublish composer = Robolectric.buildActivity(ShaiShaiPublish.class).setup().get();
		// The network is removed only after setup, so only the send happens offline.
		shadowOf((ConnectivityManager) composer.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		((EditText) composer.findViewById(R.id.publish_message)).setText("No signal here");
		composer.findViewById(R.id.publish_send).performClick();
		assertTrue(composer.isFinishing());
		// No started service means the post was not uploaded.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
		Save_bean kept = new SaveDao(composer).queryAll().get(0);
		assertEquals("No signal here", kept.getMessage());
		assertEquals("0", kept.getStype());
	}

	@Test
	public void photosOfAPostKeptOfflineAreNotInTheNextPost() {
		Posts.signIn("13900000002", "Walker");
		// Bimp.drr is static and shared by every composer. It is cleared before the test and again
		// in finally, so the path does not reach other tests.
		Bimp.drr.clear();
		Bimp.drr.add("/sdcard/DCIM/summit.jpg");
		try {
			ShaiShaiPublish composer = Robolectric.buildActivity(ShaiShaiPublish.class).setup().get();
			shadowOf((ConnectivityManager) composer.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
			((EditText) composer.findViewById(R.id.publish_message)).setText("Summit");
			composer.findViewById(R.id.publish_send).performClick();
			assertEquals("/sdcard/DCIM/summit.jpg", new SaveDao(composer).queryAll().get(0).getImages());

			ShaiShaiPublish next = Robolectric.buildActivity(ShaiShaiPublish.class).setup().get();
			// A single child in publish_photos shows the next composer did not take over the kept
			// post's photo.
			assertEquals(1, ((LinearLayout) next.findViewById(R.id.publish_photos)).getChildCount());
		} finally {
			Bimp.drr.clear();
		}
	}
}
