/*
 * Robolectric tests walk the certification screens. Each test signs in, builds an activity from an
 * intent shaped like its caller's, and drives it with page events, clicks or activity results. It
 * then checks the next started intent or the widgets. Screens pass state through the "status"
 * shared preferences (tmid, fxcount, flag), so tests write these with commit before building the
 * activity that reads them. Order matters inside a test: the number captured by the first web page
 * must already be kept when the second instance is built.
 */
package com.alnetec.authentication.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.alnetec.authentication.util.DetailsDialog;
import com.alnetec.util.Path;
import com.easemob.chatuidemo.DemoApplication;
import com.renrizo.activity.R;

import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import web.PageEvents;
import web.SignIn;

@RunWith(RobolectricTestRunner.class)
public class CertificationTest {
	/**
	 * Application singleton, used as the context of test intents and to reach the "status"
	 * preferences; it is fetched again after each sign-in.
	 */
	private DemoApplication app;

	@Before
	public void signIn() {
		// Every test starts signed in with this nickname, which statusScreenShowsTheNickname later
		// expects in the name field.
		SignIn.as("13900000001", "小王");
		app = DemoApplication.getInstance();
	}

	/** The page's certification number is kept, and inviting partners opens the page for it. */
	@Test
	public void personalCertificationKeepsItsNumber() {
		// Extras as the profile screen sends them; the same intent is reused for the second
		// instance, so only the kept number can change what that instance loads.
		Intent fromProfile = new Intent(app, CertificationWebActivity.class).putExtra("url", Path.auth4)
				.putExtra("isgeren", true).putExtra("status", 2).putExtra("name", "我的认证");
		CertificationWebActivity page = Robolectric.buildActivity(CertificationWebActivity.class, fromProfile).setup().get();
		WebView web = page.findViewById(R.id.certification_webview);
		// With no number kept yet, the page loads the url extra unchanged.
		assertEquals(Path.auth4, shadowOf(web).getLastLoadedUrl());

		// Passing a navigation to certification_new.html through the WebViewClient is how the
		// number 1001 reaches the activity; the later assertions fail if the activity does not
		// keep it.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, Path.commonpath + "public/certification_new.html?num=1001");
		PageEvents.send(web, "certification_upload", "{}");
		Intent next = shadowOf(page).getNextStartedActivity();
		// The invite page URL is auth1num with the kept number appended: auth1num + "1001".
		assertEquals(Path.auth1num + "1001", next.getStringExtra("url"));
		assertEquals("邀请合伙人", next.getStringExtra("name"));
		// The page closes itself once it has started the invite page.
		assertTrue(page.isFinishing());

		// A fresh instance from the same intent now loads auth3 + "?num=1001" rather than auth4,
		// so the number outlived the first instance.
		CertificationWebActivity again = Robolectric.buildActivity(CertificationWebActivity.class, fromProfile).setup().get();
		assertEquals(Path.auth3 + "?num=1001", shadowOf((WebView) again.findViewById(R.id.certification_webview)).getLastLoadedUrl());
		again.findViewById(R.id.certification_ib_back).performClick();
		assertTrue(again.isFinishing());
	}

	/** Adding team members opens the members page of the team kept in prefs. */
	@Test
	public void leaderUploadOpensTheTeamPage() {
		// commit writes synchronously, so the team id "t42" is in prefs before the activity is
		// built.
		app.getSharedPreferences("status", Context.MODE_PRIVATE).edit().putString("tmid", "t42").commit();
		Intent fromProfile = new Intent(app, CertificationWebActivity.class).putExtra("url", Path.auth4)
				.putExtra("isgeren", true).putExtra("status", 2).putExtra("name", "我的认证");
		CertificationWebActivity page = Robolectric.buildActivity(CertificationWebActivity.class, fromProfile).setup().get();
		PageEvents.send(page.findViewById(R.id.certification_webview), "certification_leader_upload", "{}");
		// The members page URL is auth1 followed by the team id: auth1 + "t42".
		assertEquals(Path.auth1 + "t42", shadowOf(page).getNextStartedActivity().getStringExtra("url"));
	}

	/** Below ten shares the gate counts down and shares the invite; at ten it opens the page. */
	@Test
	public void shareGateOpensQualificationAtTen() {
		// With three shares the gate should show 7 left (ten minus three) and 70 in the money
		// field, seven times ten.
		app.getSharedPreferences("status", Context.MODE_PRIVATE).edit().putInt("fxcount", 3).commit();
		CertificationShall gate = Robolectric.buildActivity(CertificationShall.class).setup().get();
		assertEquals("7", ((TextView) gate.findViewById(R.id.cercifi_shall_count)).getText().toString());
		assertEquals("70", ((TextView) gate.findViewById(R.id.cercifi_moeny_count)).getText().toString());
		// The invite button opens a DetailsDialog; its qq button starts a chooser whose
		// EXTRA_INTENT is the share intent.
		gate.findViewById(R.id.cercitication_shall_yq).performClick();
		((DetailsDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.qq).performClick();
		Intent share = shadowOf(gate).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		// The shared text must carry the signed-in user's chat id.
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(app.getHXId()));

		app.getSharedPreferences("status", Context.MODE_PRIVATE).edit().putInt("fxcount", 10).commit();
		// At ten shares the gate starts the qualification step during setup and finishes, so no
		// click is needed.
		gate = Robolectric.buildActivity(CertificationShall.class).setup().get();
		Intent qualification = shadowOf(gate).getNextStartedActivity();
		assertTrue(gate.isFinishing());
		// The intent the gate started is replayed into the step, which in turn opens the web page
		// with url auth1.
		Activity step = Robolectric.buildActivity(CertificationQualificationActivity.class, qualification).setup().get();
		Intent page = shadowOf(step).getNextStartedActivity();
		assertEquals(CertificationWebActivity.class.getName(), page.getComponent().getClassName());
		assertEquals(Path.auth1, page.getStringExtra("url"));
	}

	/** A failed check (flag 3) sends the user back to the upload page. */
	@Test
	public void failedCertificationIsUploadedAgain() {
		app.getSharedPreferences("status", Context.MODE_PRIVATE).edit().putInt("flag", 3).commit();
		Intent retry = new Intent(app, CertificationUpdate.class).putExtra("isll", true);
		// With flag 3 in prefs and isll set, the update screen forwards at once during setup.
		Intent page = shadowOf(Robolectric.buildActivity(CertificationUpdate.class, retry).setup().get()).getNextStartedActivity();
		assertEquals(Path.auth3, page.getStringExtra("url"));
		assertTrue(page.getBooleanExtra("isupdata", false));
		// The upload page is opened in update mode: url auth3, isupdata true and status 2.
		assertEquals(2, page.getIntExtra("status", 0));
	}

	@Test
	public void statusScreenShowsTheNickname() {
		// Built without extras, so the name shown must come from the signed-in session.
		CertificationShowActivity show = Robolectric.buildActivity(CertificationShowActivity.class).setup().get();
		assertEquals("小王", ((TextView) show.findViewById(R.id.cleanable_et_show_name)).getText().toString());
	}

	/** A gallery photo goes through the crop and joins the grid before the add cell. */
	@Test
	public void leaderPhotoIsCroppedIntoTheGrid() {
		CertificationLeaderShallActivity leader = Robolectric.buildActivity(CertificationLeaderShallActivity.class).setup().get();
		GridView grid = leader.findViewById(R.id.certifi_noScrollgridview);
		// A fresh grid holds a single cell, the add cell.
		assertEquals(1, grid.getAdapter().getCount());
		// Tapping the add cell's image opens a popup window, found through the application shadow;
		// its Photo entry starts a gallery pick for result.
		grid.getAdapter().getView(0, null, grid).findViewById(R.id.item_grida_image).performClick();
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.item_popupwindows_Photo).performClick();
		Intent pick = shadowOf(leader).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());

		// Returning a gallery URI makes the activity start the system crop action for result.
		shadowOf(leader).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
		Intent crop = shadowOf(leader).getNextStartedActivityForResult().intent;
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		// A 25 by 40 bitmap in the "data" extra is the crop result; the grid then counts 2, the
		// photo plus the add cell.
		Bitmap photo = Bitmap.createBitmap(25, 40, Bitmap.Config.ARGB_8888);
		shadowOf(leader).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", photo));
		assertEquals(2, grid.getAdapter().getCount());
	}

	/**
	 * The crop writes its result to a file of its own, never over the photo picked from the gallery,
	 * and the grid takes it from there when the cropper returns no bitmap.
	 */
	@Test
	public void leaderCropLeavesThePickedPhoto() throws Exception {
		CertificationLeaderShallActivity leader = Robolectric.buildActivity(CertificationLeaderShallActivity.class).setup().get();
		GridView grid = leader.findViewById(R.id.certifi_noScrollgridview);
		grid.getAdapter().getView(0, null, grid).findViewById(R.id.item_grida_image).performClick();
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.item_popupwindows_Photo).performClick();
		Uri picked = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7");
		shadowOf(leader).receiveResult(shadowOf(leader).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picked));
		Intent crop = shadowOf(leader).getNextStartedActivityForResult().intent;
		// The crop reads the picked photo but is given a different EXTRA_OUTPUT URI, so the
		// gallery file is not written over.
		assertEquals(picked, crop.getData());
		Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		assertNotEquals(picked, output);

		// The test writes a JPEG to the output path, as a cropper that saves to file would, then
		// returns an intent without a "data" bitmap so the grid has to load the file.
		try (FileOutputStream out = new FileOutputStream(output.getPath())) {
			Bitmap.createBitmap(25, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		shadowOf(leader).receiveResult(crop, Activity.RESULT_OK, new Intent());
		// Reading the file works, so the grid grows from 1 to 2 cells.
		assertEquals(2, grid.getAdapter().getCount());
	}

	/** The old leader form refuses to send fewer than three photos. */
	@Test
	public void oldLeaderFormNeedsThreePhotos() {
		Intent intent = new Intent(app, CertificationLeaderActivity.class).putExtra("nick", "小王");
		// The nick extra is given as the caller would; submitting with no photos picked must show
		// the three-photo toast.
		CertificationLeaderActivity leader = Robolectric.buildActivity(CertificationLeaderActivity.class, intent).setup().get();
		leader.findViewById(R.id.cert_leader_tijiao).performClick();
		assertEquals("请选择相册前面三张图片", ShadowToast.getTextOfLatestToast());
	}
}
