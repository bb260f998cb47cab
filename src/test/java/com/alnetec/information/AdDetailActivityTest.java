/*
 * One test follows an ad from its click listener to the detail page. The intent the listener
 * starts is replayed into AdDetailActivity, which must show the fixed title and load the ad's
 * link. After the share request returns, the page must load a script firing "refresh", and the
 * back button must finish it.
 */
package com.alnetec.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.alnetec.information.been.Article;
import com.renrizo.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdDetailActivityTest {

	@Test
	public void anAdOpensItsPageWhichIsToldToRefreshAfterAShare() {
		// A bare Activity hosts the click so the intent it starts can be read back.
		Activity news = Robolectric.buildActivity(Activity.class).setup().get();
		Article ad = new Article();
		ad.link = "http://articles.test/ad.html";
		// Both the first constructor argument and the clicked view are null here.
		new AdClickListener(null, news, ad).onClick(null);
		Intent opened = shadowOf(news).getNextStartedActivity();

		AdDetailActivity page = Robolectric.buildActivity(AdDetailActivity.class, opened).setup().get();
		WebView web = page.findViewById(R.id.recharge_webview);
		assertEquals("详细页", ((TextView) page.findViewById(R.id.recharge_tv_title)).getText().toString());
		assertEquals(ad.link, shadowOf(web).getLastLoadedUrl());

		// Result code 1 is passed as is; the assertion message is the last loaded URL, shown when
		// the refresh script is missing.
		page.onActivityResult(AdDetailActivity.SHAI_REQUESTCODE, 1, null);
		assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("Jockey.trigger(\"refresh\""));

		page.findViewById(R.id.recharge_ib_back).performClick();
		assertTrue(page.isFinishing());
	}
}
