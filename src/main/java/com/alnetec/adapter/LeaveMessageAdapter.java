/*
 * Dialog subclass that keeps the Context it was built with and exposes a title setter and a
 * callback hook, with onCreate, setTitle and setButClickListener all declared native. The nested
 * ButClickListener interface hands one String back to whoever registers it.
 */
package com.alnetec.adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ali.fixHelper;

public class LeaveMessageAdapter extends Dialog {

	private ButClickListener butClickListener;
	private TextView mTextView;
	private Button btn;
	@SuppressWarnings("unused")
	private EditText mEditText;

	/**
	 * Both constructors assign this from their argument, so it always holds the exact Context the
	 * caller passed in.
	 */
	Context context;

	private String title;

	static {
		fixHelper.fixfunc(new int[]{84, 85, 86, 87, 88});
	}

	public LeaveMessageAdapter(Context context) {
		super(context);
		this.context = context;
	}

	public LeaveMessageAdapter(Context context, int themeResId) {
		super(context, themeResId);
		this.context = context;
	}

	@Override
	protected native void onCreate(Bundle savedInstanceState);

	public native void setTitle(String title);

	public native void setButClickListener(ButClickListener butClickListener);

	/**
	 * Implementations receive a single String per click.
	 */
	public interface ButClickListener {
		public void onClick(String str);
	}
}
