/*
 * Screen that shows the single item held by UploadingService. initResource supplies the layout.
 * initComponent builds the item's view through ShaiShaiBuilder, fills it with the entity, and
 * appends it and a divider to the list container.
 */
package com.alnetec.uploading;

import android.view.View;
import android.widget.LinearLayout;

import com.alnetec.authentication.activity.BaActivity;
import com.renrizo.activity.R;

public class ShowUploadingActivity extends BaActivity {

	@Override
	public int initResource() {
		return R.layout.activity_uploading_shai;
	}

	@Override
	public void initComponent() {
		UpLoadingEntity entity = UploadingService.getShaishai();
		ShaiShaiView view = ShaiShaiBuilder.getEntity(this, 2, null)
				.getShaishaiView(entity);
		view.setNormalData(entity);
		((LinearLayout) findViewById(R.id.room_activity_event_list))
				.addView(view);
		((LinearLayout) findViewById(R.id.room_activity_event_list))
				.addView(View.inflate(this, R.layout.layout_divider, null));
	}

	@Override
	public void initData() {
	}

	@Override
	public void addListener() {

	}

}
