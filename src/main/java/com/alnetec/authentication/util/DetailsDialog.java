package com.alnetec.authentication.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * An action sheet at the bottom of the screen: an optional head picture and one row a button.
 * Its listeners close nothing by themselves; callers dismiss it.
 */
public class DetailsDialog extends Dialog {
	private final LinearLayout rows;
	private final ImageView head;
	private Button[] fixed;

	public DetailsDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		rows = new LinearLayout(context);
		rows.setOrientation(LinearLayout.VERTICAL);
		head = new ImageView(context);
		head.setVisibility(View.GONE);
		rows.addView(head, new LinearLayout.LayoutParams(-1, (int) (64 * context.getResources().getDisplayMetrics().density)));
		setContentView(rows);
		getWindow().setGravity(Gravity.BOTTOM);
		getWindow().setLayout(-1, -2);
	}

	/** The sheet, ready for rows. */
	public DetailsDialog builder() {
		setCanceledOnTouchOutside(true);
		return this;
	}

	public void setHead(String photoUrl) {
		head.setVisibility(View.VISIBLE);
		ImageLoader.getInstance().displayImage(photoUrl, head);
	}

	/** Adds a row with the text in the colour given as #RRGGBB. */
	public DetailsDialog addButtom(String text, String color, View.OnClickListener listener) {
		Button row = new Button(getContext());
		row.setText(text);
		row.setTextColor(Color.parseColor(color));
		row.setOnClickListener(listener);
		rows.addView(row);
		return this;
	}

	/** The three fixed rows, for setDetailsListener. */
	public void setButtonContext(String first, String second, String third) {
		fixed = new Button[] {
				addRow(first), addRow(second), addRow(third) };
	}

	private Button addRow(String text) {
		addButtom(text, "#000000", null);
		return (Button) rows.getChildAt(rows.getChildCount() - 1);
	}

	public void setDetailsListener(View.OnClickListener first, View.OnClickListener second, View.OnClickListener third) {
		fixed[0].setOnClickListener(first);
		fixed[1].setOnClickListener(second);
		fixed[2].setOnClickListener(third);
	}

	public static class Builder {
		private final Context context;

		public Builder(Context context) {
			this.context = context;
		}

		/** A sheet whose content is the given layout. */
		public DetailsDialog create(int layoutResId) {
			DetailsDialog dialog = new DetailsDialog(context);
			dialog.setContentView(layoutResId);
			return dialog;
		}
	}
}
