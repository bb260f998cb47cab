/*
 * Handles the popup's done button with a natively implemented onClick, holding the activity and
 * the popup's number field for it.
 */
package com.welnelor.tools;

import android.view.View;
import android.widget.EditText;

import com.ali.fixHelper;

class TextClickListener implements View.OnClickListener {

	private EditText text;
	RulerActivity outer;

	// Registers the natively implemented methods of this class.
	static {
		fixHelper.fixfunc(new int[] { 6586, 6587 });
	}

	TextClickListener(RulerActivity rulerActivity, EditText number) {
		outer = rulerActivity;
		text = number;
	}

	@Override
	public native void onClick(View v);
}
