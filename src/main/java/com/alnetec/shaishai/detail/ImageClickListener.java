/*
 * Opens the photo viewer with every URL in Load_ZW_Shai.tu and its size as "max".
 * ShaiDetailHandler only adds to tu for type 4 and 5 posts, so for other posts the list may be
 * empty.
 */
package com.alnetec.shaishai.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.alnetec.activity.Save_photoActivity;

/**
 * 图片点击
 *
 */
class ImageClickListener implements OnClickListener {

	@SuppressWarnings("static-access")
	@Override
	public void onClick(View v) {
			Intent i = new Intent(Load_ZW_Shai.context, Save_photoActivity.class);
			Bundle b = new Bundle();
			b.putStringArrayList("images",Load_ZW_Shai.tu);
			b.putInt("max", Load_ZW_Shai.tu.size());
			i.putExtras(b);
			Load_ZW_Shai.context.startActivity(i);
		}
}
