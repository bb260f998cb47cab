/*
 * Draws the 27 index letters spread evenly down its height and maps a touch to a letter by its
 * vertical position. It then finds the list by id in its parent view and, if the adapter indexes
 * sections, scrolls to the section whose name equals that letter.
 */
package com.easemob.chatuidemo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

import com.renrizo.activity.R;

/**
 * The letter index beside the contact list: touching a letter scrolls the list (the ListView
 * R.id.list beside it, whose adapter is a SectionIndexer) to the first contact under that letter.
 */
public class Sidebar extends View {
	private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public Sidebar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.DKGRAY);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float step = getHeight() / (float) LETTERS.length();
		for (int i = 0; i < LETTERS.length(); i++) {
			// Each letter gets a band of height step, with its baseline a quarter band above the
			// band's bottom.
			canvas.drawText(LETTERS.substring(i, i + 1), getWidth() / 2f, step * (i + 1) - step / 4, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// For example, a height of 540 gives 20 px per letter, so a touch at y=50 is index 2,
		// which is C. Touches beyond the bottom are clamped to #.
		int index = (int) (event.getY() / getHeight() * LETTERS.length());
		String letter = LETTERS.substring(Math.max(0, Math.min(index, LETTERS.length() - 1))).substring(0, 1);
		ListView list = (ListView) ((View) getParent()).findViewById(R.id.list);
		ListAdapter adapter = list == null ? null : list.getAdapter();
		if (adapter instanceof SectionIndexer) {
			Object[] sections = ((SectionIndexer) adapter).getSections();
			for (int i = 0; i < sections.length; i++) {
				// Sections are compared by equals with the letter String, and when several match,
				// the last one wins.
				if (letter.equals(sections[i])) {
					list.setSelection(((SectionIndexer) adapter).getPositionForSection(i));
				}
			}
		}
		return true;
	}
}
