/*
 * Hosts ActivityFragment in a plain FragmentActivity and checks where its rows lead for a new
 * account, an early tap, a switched account and a certified account. Each test signs in through
 * SignIn and adds the fragment with commitNow so its views exist at once. It waits until the
 * recharge button has a click listener, taken here as the sign that the profile load has finished.
 */
package com.alnetec.shaishai.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.alnetec.authentication.activity.CertificationShowActivity;
import com.alnetec.authentication.activity.CertificationWebActivity;
import com.alnetec.util.Path;
import com.renrizo.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.AppServer;
import server.SignIn;
import server.UserApi;
import web.PageEvents;

@RunWith(RobolectricTestRunner.class)
public class ActivityFragmentTest {

	@Test
	public void publishingWithoutCertificationOpensTheCertificationForm() throws Exception {
		SignIn.as(SignIn.account("new"));
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ActivityFragment()).commitNow();
		// The method reference polls hasOnClickListeners on the recharge view until the fragment
		// has attached its listener.
		SignIn.waitFor(host.findViewById(R.id.me_recharge)::hasOnClickListeners);

		host.findViewById(R.id.relative_shaishai).performClick();
		// The started intent is built into the certification web page to check what that page
		// loads.
		CertificationWebActivity page = Robolectric.buildActivity(CertificationWebActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
		WebView web = page.findViewById(R.id.certification_webview);
		// An uncertified account gets the page whose form submits to certification_new.html.
		assertTrue(PageEvents.load(web).contains("<form action='certification_new.html'>"));
	}

	/** Tapping the certification and publish rows before the profile has come back does not crash. */
	@Test
	public void rowsTappedBeforeTheProfileArrives() throws Exception {
		SignIn.as(SignIn.account("early"));
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ActivityFragment()).commitNow();

		// Both rows are tapped before any wait; the publish row must still start the certification
		// web page.
		host.findViewById(R.id.rl_me_authentication).performClick();
		host.findViewById(R.id.relative_shaishai).performClick();
		assertEquals(CertificationWebActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
		// The wait comes last, so the fragment's loading finishes inside this test.
		SignIn.waitFor(host.findViewById(R.id.me_recharge)::hasOnClickListeners);
	}

	/** Recharging after a switch of account opens the recharge page of the account signed in now. */
	@Test
	public void rechargeAfterSwitchingAccountsUsesTheNewAccount() throws Exception {
		SignIn.as(SignIn.account("first"));
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ActivityFragment()).commitNow();
		SignIn.waitFor(host.findViewById(R.id.me_recharge)::hasOnClickListeners);
		// The second sign-in happens after the fragment has finished loading as the first account.
		UserApi.User second = SignIn.as(SignIn.account("second"));

		host.findViewById(R.id.me_zhongzhi_bt).performClick();
		// The recharge URL is Path.chongzhi with the current login and access token as query
		// parameters, here those of second, not first.
		assertEquals(Path.chongzhi + "?login=" + second.login + "&access_token=" + second.accessToken,
				shadowOf(host).getNextStartedActivity().getStringExtra("url"));
	}

	/** A certified account's certification row opens the state of its certification. */
	@Test
	public void certifiedAccountsRowOpensItsCertification() throws Exception {
		UserApi.User me = SignIn.as(SignIn.account("certified"));
		// rz set to 1 and an approved review on the web side make the account certified before the
		// fragment loads it.
		me.rz = 1;
		AppServer.start().web.review(me, true, "");
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ActivityFragment()).commitNow();
		SignIn.waitFor(host.findViewById(R.id.me_recharge)::hasOnClickListeners);

		host.findViewById(R.id.rl_me_authentication).performClick();
		assertEquals(CertificationShowActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
	}
}
