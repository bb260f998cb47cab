/*
 * Checks the Me card, MedeActivity, against data seeded into AppServer. The first test seeds
 * follows, a post and a comment, waits for the counts, then clicks each row and checks the screen
 * it starts. The second builds the card with no network, so no profile arrives, and checks that
 * rows needing the profile start nothing. The third takes a certification from its web page
 * through review, refusal with a reason, and a resend. At each stage it checks where the
 * certification row leads.
 */
package com.easemob.chatuidemo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alnetec.activity.Me_ArgueActivity;
import com.alnetec.activity.Me_GuanZhuActivity;
import com.alnetec.activity.Me_SaveActivity;
import com.alnetec.activity.MessageActivity;
import com.alnetec.authentication.activity.CertificationWebActivity;
import com.alnetec.register.SetActivity;
import com.alnetec.util.Path;
import com.renrizo.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import server.AppServer;
import server.PostApi;
import server.SignIn;
import server.UserApi;
import web.PageEvents;

@RunWith(RobolectricTestRunner.class)
public class MedeActivityTest {

	/**
	 * Reads the text of a TextView on the card; used both in assertions and in waitFor conditions.
	 */
	private static String text(MedeActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void theProfileCardCountsWhatTheServerHoldsAndItsRowsOpenTheMeScreens() throws Exception {
		UserApi.User me = SignIn.as(SignIn.account("me"));
		UserApi.User hiker = SignIn.account("hiker");
		PostApi server = AppServer.start().posts;
		// In these entries the second field follows the fourth: me follows hiker, while hiker and
		// climber follow me. That gives guanzhu 1 and fensi 2.
		server.follows.add(new PostApi.Entry("", me.username, "", hiker.username, ""));
		server.follows.add(new PostApi.Entry("", hiker.username, "", me.username, ""));
		server.follows.add(new PostApi.Entry("", SignIn.account("climber").username, "", me.username, ""));
		// One post by me with one comment from hiker gives shaishai_count 1 and argueme_count 1.
		server.comments.add(new PostApi.Entry(server.add(me.username, "Summit at dawn", 0, 0).id, hiker.username, "Great view", "", ""));

		MedeActivity activity = Robolectric.buildActivity(MedeActivity.class, new Intent()).setup().get();
		// The counts arrive asynchronously, so the test waits for the followers count of 2 before
		// reading the rest.
		SignIn.waitFor(() -> "2".equals(text(activity, R.id.fensi_count)));
		assertEquals("1", text(activity, R.id.guanzhu_count));
		assertEquals("1", text(activity, R.id.shaishai_count));
		assertEquals("1", text(activity, R.id.argueme_count));
		assertEquals("me", text(activity, R.id.username));
		// pub_time shows "鸟人号：" followed by the username.
		assertEquals("鸟人号：" + me.username, text(activity, R.id.pub_time));

		// rows and screens are parallel arrays: row i must start screens[i].
		int[] rows = { R.id.ll_guanzhu, R.id.rl_pinlun, R.id.rl_liuyan, R.id.rl_save, R.id.settings };
		Class<?>[] screens = { Me_GuanZhuActivity.class, Me_ArgueActivity.class, MessageActivity.class, Me_SaveActivity.class, SetActivity.class };
		for (int i = 0; i < rows.length; i++) {
			activity.findViewById(rows[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}
		activity.findViewById(R.id.rl_authentication).performClick();
		Intent certification = shadowOf(activity).getNextStartedActivity();
		assertEquals(CertificationWebActivity.class.getName(), certification.getComponent().getClassName());
		assertEquals(Path.auth1, certification.getStringExtra("url"));
		assertTrue(certification.getBooleanExtra("isshare", false));
	}

	/** Opened offline with nothing cached, the card has no profile yet: once online, its posts row and coins open nothing. */
	@Test
	public void rowsThatNeedTheProfileOpenNothingBeforeItCame() {
		SignIn.as(SignIn.account("offline"));
		ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = network.getActiveNetworkInfo();
		// The network is missing only while the card is built, so the profile never arrives. It is
		// restored before the clicks, so starting nothing reflects the missing profile, not a
		// missing network.
		shadowOf(network).setActiveNetworkInfo(null);
		MedeActivity card = Robolectric.buildActivity(MedeActivity.class, new Intent()).setup().get();
		shadowOf(network).setActiveNetworkInfo(online);
		card.findViewById(R.id.relative_shaishai).performClick();
		card.findViewById(R.id.me_niaobi_count).performClick();
		assertNull(shadowOf(card).getNextStartedActivity());
	}

	/** The Me card's certification row: where it leads, as the app reads rz. */
	private static Intent certification(MedeActivity card) {
		// Clicks the certification row and returns the intent it started; the target page depends
		// on rz as the card read it.
		card.findViewById(R.id.rl_authentication).performClick();
		return shadowOf(card).getNextStartedActivity();
	}

	@Test
	public void aCertificationSentOnItsPageIsUnderReviewUntilTheAdministratorRefusesItAndCanBeSentAgain() throws Exception {
		UserApi.User me = SignIn.as(SignIn.account("new"));
		MedeActivity card = Robolectric.buildActivity(MedeActivity.class, new Intent()).setup().get();
		// Waiting for "0鸟币" ensures the profile has arrived before the certification row is
		// clicked.
		SignIn.waitFor(() -> "0鸟币".equals(text(card, R.id.me_niaobi_count)));
		CertificationWebActivity page = Robolectric.buildActivity(CertificationWebActivity.class, certification(card)).setup().get();
		WebView web = page.findViewById(R.id.certification_webview);
		// The form is submitted with the user's login as telephone, a name and an ID number. The
		// reloaded page must then say "认证已提交".
		PageEvents.submit(web, PageEvents.load(web), "telephone=" + me.login + "&real_name=Wang&id_card=110101199001011234");
		assertTrue(PageEvents.load(web).contains("认证已提交"));

		// A fresh MedeActivity is built for each stage, so each reads the certification state from
		// the server again.
		MedeActivity underReview = Robolectric.buildActivity(MedeActivity.class, new Intent()).setup().get();
		View badge = underReview.findViewById(R.id.iv_ac_fra_certification);
		SignIn.waitFor(() -> badge.getVisibility() == View.VISIBLE);
		assertEquals(Path.auth4, certification(underReview).getStringExtra("url"));

		// review(me, false, reason) refuses the certification with that reason.
		AppServer.start().web.review(me, false, "ID photo unreadable");
		MedeActivity refused = Robolectric.buildActivity(MedeActivity.class, new Intent()).setup().get();
		View refusedBadge = refused.findViewById(R.id.iv_ac_fra_certification);
		// The badge gains a click listener only once the profile loads. Clicking it must show a
		// dialog containing the reason exactly once.
		SignIn.waitFor(refusedBadge::hasOnClickListeners);
		refusedBadge.performClick();
		ArrayList<View> shown = new ArrayList<>();
		ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(shown, "ID photo unreadable", View.FIND_VIEWS_WITH_TEXT);
		assertEquals(1, shown.size());
		Intent again = certification(refused);
		assertEquals(Path.auth3, again.getStringExtra("url"));
		// After refusal the row leads to Path.auth3 with isupdata true, and that page shows the
		// refusal reason.
		assertTrue(again.getBooleanExtra("isupdata", false));

		WebView resend = Robolectric.buildActivity(CertificationWebActivity.class, again).setup().get().findViewById(R.id.certification_webview);
		String refusedPage = PageEvents.load(resend);
		assertTrue(refusedPage.contains("ID photo unreadable"));
		PageEvents.submit(resend, refusedPage, "telephone=" + me.login + "&real_name=Wang&id_card=110101199001011234");
		assertTrue(PageEvents.load(resend).contains("认证已提交"));
		// After the resend the user's rz is 1.
		assertEquals(1, me.rz);
	}
}
