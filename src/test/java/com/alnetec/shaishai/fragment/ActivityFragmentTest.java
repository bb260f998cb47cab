package com.alnetec.shaishai.fragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.alnetec.authentication.activity.CertificationWebActivity;
import com.renrizo.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.SignIn;
import web.PageEvents;

@RunWith(RobolectricTestRunner.class)
public class ActivityFragmentTest {

	@Test
	public void publishingWithoutCertificationOpensTheCertificationForm() throws Exception {
		SignIn.as(SignIn.account("new"));
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ActivityFragment()).commitNow();
		SignIn.waitFor(host.findViewById(R.id.me_recharge)::hasOnClickListeners);

		host.findViewById(R.id.relative_shaishai).performClick();
		CertificationWebActivity page = Robolectric.buildActivity(CertificationWebActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
		WebView web = page.findViewById(R.id.certification_webview);
		assertTrue(PageEvents.load(web).contains("<form action='certification_new.html'>"));
	}
}
