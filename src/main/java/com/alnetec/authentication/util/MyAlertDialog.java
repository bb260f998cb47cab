/*
 * Wraps a Dialog whose views are all built in code. builder() must be called first, because it
 * creates the views and the Dialog that every setter, show and dismiss use. The setters return
 * this for chaining. The two buttons share one row, negative on the left and positive on the
 * right.
 */
package com.alnetec.authentication.util;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An alert with a title, a message, an optional input and up to two buttons. Each button runs its
 * listener and closes the alert; a button that is not set stays hidden.
 */
public class MyAlertDialog {
	private final Context context;
	private Dialog dialog;
	private TextView title;
	private TextView msg;
	private EditText editText;
	private Button positive;
	private Button negative;

	public MyAlertDialog(Context context) {
		this.context = context;
	}

	public MyAlertDialog builder() {
		LinearLayout content = new LinearLayout(context);
		content.setOrientation(LinearLayout.VERTICAL);
		// Converts 16 dp to pixels, so at density 2.0 the padding is 32 px.
		int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
		content.setPadding(padding, padding, padding, padding);
		title = new TextView(context);
		title.setGravity(Gravity.CENTER);
		title.setTextSize(18);
		msg = new TextView(context);
		msg.setGravity(Gravity.CENTER);
		editText = new EditText(context);
		// The input stays hidden unless setEditText is called.
		editText.setVisibility(View.GONE);
		LinearLayout buttons = new LinearLayout(context);
		negative = new Button(context);
		positive = new Button(context);
		negative.setVisibility(View.GONE);
		positive.setVisibility(View.GONE);
		// Width 0 with weight 1 splits the row equally between visible buttons. A GONE button
		// gives up its share, so a single button fills the row.
		buttons.addView(negative, new LinearLayout.LayoutParams(0, -2, 1));
		buttons.addView(positive, new LinearLayout.LayoutParams(0, -2, 1));
		content.addView(title);
		content.addView(msg);
		content.addView(editText);
		content.addView(buttons);
		dialog = new Dialog(context);
		// The no-title feature must be requested before setContentView, because the window rejects
		// feature requests once content is added.
		dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
		dialog.setContentView(content);
		return this;
	}

	public MyAlertDialog setTitle(String text) {
		title.setText(text);
		return this;
	}

	public MyAlertDialog setMsg(String text) {
		msg.setText(text);
		return this;
	}

	/** Shows an input with the given hint. */
	public MyAlertDialog setEditText(String hint) {
		editText.setHint(hint);
		editText.setVisibility(View.VISIBLE);
		return this;
	}

	public EditText getEditText() {
		return editText;
	}

	public MyAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
		// Null or empty text falls back to a default label; the negative button does the same with
		// its own default.
		bind(positive, TextUtils.isEmpty(text) ? "确定" : text, listener);
		return this;
	}

	public MyAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
		bind(negative, TextUtils.isEmpty(text) ? "取消" : text, listener);
		return this;
	}

	private void bind(Button button, String text, final View.OnClickListener listener) {
		button.setText(text);
		button.setVisibility(View.VISIBLE);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With a null listener, the button only closes the alert.
				if (listener != null) {
					listener.onClick(v);
				}
				// The dialog is dismissed after the listener runs, so the listener can still read
				// getEditText() while the alert is open.
				dialog.dismiss();
			}
		});
	}

	public void show() {
		dialog.show();
	}

	public void dismiss() {
		dialog.dismiss();
	}
}
