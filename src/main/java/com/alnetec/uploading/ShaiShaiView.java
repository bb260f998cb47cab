/*
 * Shows one upload entity as three stacked lines of text: its message, then its photo count and
 * address, then a state label picked by entity.state.
 */
package com.alnetec.uploading;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A post being published: its text, photos and place, and how far the upload got. */
public class ShaiShaiView extends LinearLayout {
	private final TextView message, details, state;

	public ShaiShaiView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
		setPadding(padding, padding, padding, padding);
		message = new TextView(context);
		details = new TextView(context);
		state = new TextView(context);
		addView(message);
		addView(details);
		addView(state);
	}

	public void setNormalData(UpLoadingEntity entity) {
		if (entity == null) {
			// With no entity, only the first line changes, and the other two keep whatever text
			// they had before.
			message.setText("没有正在发布的晒晒");
			return;
		}
		message.setText(entity.message);
		details.setText(entity.images.size() + "张图片  " + entity.address);
		// The labels are indexed by UpLoadingEntity's state values, WAITING 0, SENDING 1, DONE 2
		// and FAILED 3, in that order.
		String[] states = { "等待发布", "发布中...", "已发布", "发布失败" };
		state.setText(states[entity.state]);
	}
}
