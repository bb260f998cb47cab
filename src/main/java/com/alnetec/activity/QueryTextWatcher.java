package com.alnetec.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

class QueryTextWatcher implements TextWatcher {
	
	ContactlistActivity activity;
	private EditText query;
	
	QueryTextWatcher(ContactlistActivity activity, EditText query) {
		this.activity = activity;
		this.query = query;
	}

	

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {


	}

	@Override
	public void afterTextChanged(Editable s) {
		// This runs after every edit, including clearing, so the clear button is shown only for a
		// non-empty query and hidden when the query is empty.
		activity.clearSearch.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
		activity.adapter.getFilter().filter(s);

	}

}
