/*
 * Click listener built with the activity, an input field and an id string. Its onClick is declared
 * native, and a static block calls fixHelper.fixfunc once when the class loads.
 */
package com.alnetec.shaishai.detail;

import android.view.View;
import android.widget.EditText;

import com.ali.fixHelper;

class ZhuanSendListener implements android.view.View.OnClickListener {
	
	Me_shaishai_detail detail;
	/** 输入内容的edittext */
	private EditText content;
	private String Strinzhuanid;

	static {
		fixHelper.fixfunc(new int[] { 8932, 8933 });
	}

	ZhuanSendListener(Me_shaishai_detail detail, EditText content,
			String strinzhuanid) {
		this.detail = detail;
		this.content = content;
		this.Strinzhuanid = strinzhuanid;
	}

	@Override
	public native void onClick(View arg0);
}
