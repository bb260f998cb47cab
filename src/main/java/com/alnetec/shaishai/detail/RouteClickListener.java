/*
 * Opens the web view for a link post. It passes the author, the first ten characters of times (the
 * part mytask shows first), a fixed type label, the stored link as "url" and a page title.
 */
package com.alnetec.shaishai.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.alnetec.webview.Web2Activity;

/**
 * 轨迹点击
 *
 */
class RouteClickListener implements OnClickListener {

	@Override
	public void onClick(View v) {
		Intent i = new Intent(Load_ZW_Shai.context, Web2Activity.class);
		Bundle bDendrogram = new Bundle();
		bDendrogram.putString(mytext.username, Load_ZW_Shai.shai_username);
		bDendrogram.putString(mytext.time, Load_ZW_Shai.getTimes().substring(0, 10));
		bDendrogram.putString(mytext.type, "轨迹");
		i.putExtras(bDendrogram);
		i.putExtra("url", Load_ZW_Shai.getLink());
		i.putExtra("name", "轨迹详情");
		Load_ZW_Shai.context.startActivity(i);
	}

}
