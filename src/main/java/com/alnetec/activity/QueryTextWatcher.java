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
		// This runs after every edit, including clearing, so the clear button is shown even for an
		// empty query. Nothing here hides it.
		activity.clearSearch.setVisibility(View.VISIBLE);
		activity.adapter.getFilter().filter(s);

	}

}
