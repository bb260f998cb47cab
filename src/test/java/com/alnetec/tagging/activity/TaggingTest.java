/*
 * Drives POI tagging end to end against AppServer, and checks a double-click helper. In the first
 * test one user posts a POI with a tag. A second user then opens TagEditing at a coordinate, picks
 * that tag from the suggestions, types another, attaches a 640x480 photo and submits. The
 * UpTaggingService started by the submit must upload the POI and one file. MainActivity must then
 * show that POI with its name, its coordinates in degrees, its altitude and both tags. The second
 * test taps a view once, twice quickly and once more, and checks which callbacks fire.
 */
package com.alnetec.tagging.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alnetec.tagging.service.UpTaggingService;
import com.alnetec.tagging.tools.OnDoubleClickListener;
import com.alnetec.tagging.tools.TagContainerLayout;
import com.renrizo.ACache;
import com.renrizo.HttpUtil.HttpUtil;
import com.renrizo.Until;
import com.renrizo.activity.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.AppServer;
import server.UserApi;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TaggingTest {

	@Test
	public void aPoiMadeWithTagEditingIsUploadedThenShown() throws Exception {
		final AppServer server = AppServer.start();
		UserApi.User other = server.users.add("13900000002", "secret", "Other");
		Until.signedIn(other);
		// Clearing both maps makes the later size checks exact: afterwards there must be 2 POIs
		// (the seeded one and the new one) and 1 file.
		server.tags.pois.clear();
		server.tags.files.clear();
		// another user's POI, whose tag TagEditing then offers
		Map<String, String> spring = new HashMap<String, String>();
		spring.put("login", other.login);
		spring.put("access_token", other.accessToken);
		spring.put("name", "Spring");
		spring.put("tags", "水源");
		// Posted straight to pois/poi with the other user's credentials. This makes it the first
		// POI on the cleared server, so the new POI later gets id "2". Its tag "水源" becomes
		// TagEditing's single suggestion.
		HttpUtil.submitPostData(spring, "utf-8", new URL(server.url() + "pois/poi"));
		// A second account signs in after the seed, so the new POI comes from a different user
		// than the suggested tag.
		Until.signedIn(server.users.add("13900000001", "secret", "Tagger"));
		File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
		FileOutputStream out = new FileOutputStream(photo);
		// The 640x480 size is what the uploaded file's key later carries as W640/H480.
		Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();

		// MapWebActivity's create_poi
		ActivityController<TagEditing> controller = Robolectric.buildActivity(TagEditing.class,
				new Intent().putExtra("lon", "-122.5").putExtra("lat", "37.75")).setup();
		final TagEditing editing = controller.get();
		final TagContainerLayout suggestions = editing.findViewById(R.id.tag_edit_suggestions);
		// Suggestions load asynchronously; one child means the seeded "水源" tag has arrived.
		Until.done(() -> suggestions.getChildCount() == 1);
		((EditText) editing.findViewById(R.id.tag_edit_tags)).setText("营地");
		// Tapping the suggestion adds it next to the typed "营地". The detail screen later lists
		// "营地" first and "水源" second.
		suggestions.getChildAt(0).performClick();
		editing.findViewById(R.id.tag_edit_add_image).performClick();
		// The activity is paused and stopped before the picker's result is delivered, then
		// restarted and resumed. The attached image must survive that cycle, as the "图片：1 张" check
		// shows.
		controller.pause().stop();
		shadowOf(editing).receiveResult(shadowOf(editing).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(photo)));
		controller.restart().resume();
		assertEquals("图片：1 张", ((TextView) editing.findViewById(R.id.tag_edit_images)).getText().toString());
		((EditText) editing.findViewById(R.id.tag_edit_name)).setText("Camp");
		((EditText) editing.findViewById(R.id.tag_edit_alt)).setText("12");
		// Submitting finishes the screen and hands the upload to a started service.
		editing.findViewById(R.id.top_title_tijiao).performClick();
		assertTrue(editing.isFinishing());

		Intent started = shadowOf(editing).getNextStartedService();
		assertEquals(UpTaggingService.class.getName(), started.getComponent().getClassName());
		// Robolectric does not run started services on its own, so the captured intent is used to
		// build UpTaggingService. Only create() is called, so the upload must begin from onCreate.
		Robolectric.buildService(UpTaggingService.class, started).create();
		Until.done(() -> server.tags.pois.size() == 2 && server.tags.files.size() == 1);
		// The flow counts as done only once the ACache entry BIAOJIDD reads as the empty string.
		Until.done(() -> "".equals(ACache.get(editing).getAsString("BIAOJIDD")));
		JSONObject poi = server.tags.pois.get("2");
		String key = server.tags.files.keySet().iterator().next();
		assertTrue(key, key.endsWith("/W640/H480.JPEG"));
		// The POI's first image link is the server URL joined to the uploaded file's key.
		assertEquals(server.url() + key, poi.getJSONArray("images").getString(0));

		// MapWebActivity's showpoi
		final MainActivity screen = Robolectric.buildActivity(MainActivity.class,
				new Intent().putExtra("poi_id", "2").putExtra("poi_link", "")).setup().get();
		final TextView name = screen.findViewById(R.id.tag_tv_place);
		Until.done(() -> name.getText().length() > 0);
		assertEquals("Camp", name.getText().toString());
		// The decimal extras are shown as degrees, minutes and seconds. -122.5 gives -122°30′0″,
		// since 0.5° is 30 minutes. 37.75 gives 37°45′0″, since 0.75° is 45 minutes.
		assertEquals("经度：-122°30′0″, 纬度：37°45′0″", ((TextView) screen.findViewById(R.id.tag_location)).getText().toString());
		assertEquals("海拔:12", ((TextView) screen.findViewById(R.id.tag_tel)).getText().toString());
		TagContainerLayout tags = screen.findViewById(R.id.tag_tcl_tags);
		assertEquals("营地", ((TextView) tags.getChildAt(0)).getText().toString());
		assertEquals("水源", ((TextView) tags.getChildAt(1)).getText().toString());
		assertEquals(View.GONE, screen.findViewById(R.id.tag_img_count).getVisibility());
	}

	@Test
	public void oneTapIsASingleClickAndTwoQuickTapsADoubleClick() throws Exception {
		final List<String> clicks = new ArrayList<String>();
		View view = new View(RuntimeEnvironment.getApplication());
		MainActivity.registerDoubleClickListener(view, new OnDoubleClickListener() {
			public void OnDoubleClick(View v) {
				clicks.add("double");
			}

			public void OnSingleClick(View v) {
				clicks.add("single");
			}
		});
		view.performClick();
		view.performClick();
		// Sleeping 500 ms and then idling the main looper lets any delayed single-click callback
		// run. Only "double" is recorded, so two quick taps do not also count as a single.
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("[double]", clicks.toString());
		view.performClick();
		// The lone third tap yields "single" only after a delay, so the test waits rather than
		// asserting at once.
		Until.done(() -> clicks.size() == 2);
		assertEquals("[double, single]", clicks.toString());
	}
}
