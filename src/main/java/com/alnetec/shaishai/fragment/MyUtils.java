package com.alnetec.shaishai.fragment;

import android.view.View;
import android.widget.TextView;

/**
 * Small helpers of the "Me" tab: the avatar view's tag, and the unread badge.
 */
class MyUtils {
	static String imgurl = "imgurl";

	/** Shows count on the badge, as "99+" above 99. */
	static void setPoint(int count, TextView badge) {
		badge.setText(count > 99 ? "99+" : String.valueOf(count));
		badge.setVisibility(View.VISIBLE);
	}
}
