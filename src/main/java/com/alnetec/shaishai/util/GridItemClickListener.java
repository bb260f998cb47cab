/*
 * Starts Save_photoActivity for a tapped grid image. The row index comes from the grid's tag,
 * which must hold an Integer, and the tapped cell's index is passed as the starting position along
 * with that row's images.
 */
package com.alnetec.shaishai.util;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alnetec.activity.Save_photoActivity;

class GridItemClickListener implements AdapterView.OnItemClickListener {
	final InFoListAdapter adapter;

	GridItemClickListener(InFoListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		int pos = (Integer) parent.getTag();
		Intent intent = new Intent(adapter.context, Save_photoActivity.class);
		intent.putExtra("images", adapter.savelist.get(pos).getImages());
		intent.putExtra("position", position);
		adapter.context.startActivity(intent);
	}
}
