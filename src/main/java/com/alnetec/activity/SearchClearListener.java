/*
 * Clear button for the search box: emptying the query triggers QueryTextWatcher, which hides this
 * button and refilters, and then the soft keyboard is hidden.
 */
package com.alnetec.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class SearchClearListener implements View.OnClickListener {
	
	ContactlistActivity activity;
	private EditText query;
	
	SearchClearListener(ContactlistActivity activity, EditText query) {
		this.activity = activity;
		this.query = query;
	}
	
	public void onClick(View v) {
		query.getText().clear();
		// 隐藏软键盘
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(query.getWindowToken(), 0);
		
	}
}
