/*
 * Lays out one TextView per tag in wrapping rows. setTags rebuilds the children, onMeasure runs a
 * wrapping pass over them to find the height, and onLayout repeats the same pass to place each
 * child. Both passes must keep the same wrap test and GAP, or the measured height and the placed
 * rows disagree.
 */
package com.alnetec.tagging.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrizo.activity.R;

import java.util.List;

/** Shows tags as labels, left to right, wrapping onto new rows. */
public class TagContainerLayout extends ViewGroup {
	/**
	 * Plain pixels, not dp, between labels in a row and between rows.
	 */
	private static final int GAP = 8;

	public TagContainerLayout(Context context) {
		super(context);
	}

	public TagContainerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Replaces the labels with one per tag. */
	public void setTags(List<String> tags) {
		removeAllViews();
		for (String tag : tags) {
			TextView label = new TextView(getContext());
			label.setText(tag);
			label.setTextColor(getResources().getColor(R.color.white));
			label.setBackgroundResource(R.color.tag_label_bg);
			label.setPadding(12, 4, 12, 4);
			addView(label);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Wrapping is tested against the width inside the padding, while the view itself takes the
		// full width of the spec.
		int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
		int x = 0, y = 0, rowHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			measureChild(child, widthMeasureSpec, heightMeasureSpec);
			// The x > 0 test keeps a label wider than the row on a row of its own instead of
			// leaving an empty row before it. For example, with width 300 and labels 120 and 200,
			// the first sits at x 0 and x becomes 128; 128 + 200 > 300, so the second wraps to y =
			// rowHeight + 8.
			if (x > 0 && x + child.getMeasuredWidth() > width) {
				x = 0;
				y += rowHeight + GAP;
				rowHeight = 0;
			}
			x += child.getMeasuredWidth() + GAP;
			rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
		}
		// The height is the last row's y plus its tallest label plus the vertical padding, so with
		// no tags it is just the padding; resolveSize then keeps it within an exact or at-most
		// spec.
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
				resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Relies on the measured widths from onMeasure, so the rows break at the same labels as
		// they did when measured.
		int width = r - l - getPaddingLeft() - getPaddingRight();
		int x = 0, y = 0, rowHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (x > 0 && x + child.getMeasuredWidth() > width) {
				x = 0;
				y += rowHeight + GAP;
				rowHeight = 0;
			}
			child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + child.getMeasuredWidth(),
					getPaddingTop() + y + child.getMeasuredHeight());
			x += child.getMeasuredWidth() + GAP;
			rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
		}
	}
}
