/*
 * Checks ReportActivity for a group. With no reason chosen, reporting only shows the toast
 * "请选择举报内容！". After the third reason is picked, the server gets a report with object_type group,
 * the object from the extras and the chosen reason as content.
 */
package com.easemob.chatuidemo.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.renrizo.activity.R;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;
import server.SignIn;

@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

	@Test
	public void aChosenReasonIsReportedAboutTheGroup() throws Exception {
		SignIn.as(SignIn.account("me"));
		ReportActivity activity = Robolectric.buildActivity(ReportActivity.class,
				new Intent().putExtra("isuser", false).putExtra("object", "group-7")).setup().get();

		activity.findViewById(R.id.report).performClick();
		SignIn.waitFor(() -> "请选择举报内容！".equals(ShadowToast.getTextOfLatestToast()));

		ListView reasons = activity.findViewById(R.id.listview);
		// Position and id 2 select the third row, whose text "广告骚扰" becomes the report content.
		reasons.performItemClick(null, 2, 2);
		// The size before the click indexes the new report, so reports already stored from earlier
		// runs do not matter.
		int before = AppServer.start().me.reports.size();
		activity.findViewById(R.id.report).performClick();
		SignIn.waitFor(() -> "举报成功!".equals(ShadowToast.getTextOfLatestToast()));
		Map<String, String> report = AppServer.start().me.reports.get(before);
		assertEquals("group", report.get("object_type"));
		assertEquals("group-7", report.get("object"));
		assertEquals("广告骚扰", report.get("content"));
	}
}
