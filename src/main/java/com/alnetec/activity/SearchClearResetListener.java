/*
 * Clear handler that empties the query and reapplies the filter with ContactAdapter.text itself,
 * leaving the keyboard as it is.
 */
package com.alnetec.activity;

import android.view.View;
import android.widget.EditText;

import com.alnetec.shaishai.util.ContactAdapter;

class SearchClearResetListener implements View.OnClickListener {
	
	ContactlistActivity activity;
	private EditText query;
	
	SearchClearResetListener(ContactlistActivity activity, EditText query) {
		this.activity = activity;
		this.query = query;
	}
	
	public void onClick(View v) {
		query.getText().clear();
		activity.adapter.getFilter().filter(ContactAdapter.text);
	}
}
