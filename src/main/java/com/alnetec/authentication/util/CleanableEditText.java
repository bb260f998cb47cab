/*
 * The clear mark is the right compound drawable: the one set in XML if there is one, otherwise the
 * platform clear-cancel icon. The text watcher attaches or detaches it as text appears or
 * vanishes. onTouchEvent treats a finger lifted over the right padding strip as a tap on it.
 */
package com.alnetec.authentication.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

/**
 * An input with a clear mark at its right end while it holds text: tapping the mark empties it.
 * setShakeAnimation() shakes it to point at a missing or wrong entry.
 */
public class CleanableEditText extends EditText implements TextWatcher {
	private Drawable clear;

	public CleanableEditText(Context context) {
		this(context, null);
	}

	public CleanableEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public CleanableEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Index 2 of getCompoundDrawables is the right drawable, in left, top, right, bottom
		// order.
		clear = getCompoundDrawables()[2];
		if (clear == null) {
			clear = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
		}
		// Bounds must be set explicitly because setCompoundDrawables, unlike its intrinsic-bounds
		// variant, uses the bounds the drawable already has.
		clear.setBounds(0, 0, clear.getIntrinsicWidth(), clear.getIntrinsicHeight());
		// The mark starts hidden and only appears on the first text change.
		showClear(false);
		addTextChangedListener(this);
	}

	private void showClear(boolean show) {
		Drawable[] drawables = getCompoundDrawables();
		// Keeps the other three drawables as they are and swaps only the right one.
		setCompoundDrawables(drawables[0], drawables[1], show ? clear : null, drawables[3]);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// getTotalPaddingRight includes the drawable and its padding, so any lift-up in that strip
		// clears the text. This only happens while the mark is shown.
		if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
				&& event.getX() > getWidth() - getTotalPaddingRight()) {
			setText("");
		}
		// The event is still passed on, so focus and cursor handling go ahead as usual.
		return super.onTouchEvent(event);
	}

	@Override
	public void onTextChanged(CharSequence text, int start, int before, int count) {
		showClear(text.length() > 0);
	}

	@Override
	public void beforeTextChanged(CharSequence text, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable text) {
	}

	/** Shakes the field sideways a few times. */
	public void setShakeAnimation() {
		TranslateAnimation shake = new TranslateAnimation(0, 10, 0, 0);
		// The animation moves 10 px right and back, and CycleInterpolator(5) repeats that swing
		// five times over the 1000 ms duration.
		shake.setInterpolator(new CycleInterpolator(5));
		shake.setDuration(1000);
		startAnimation(shake);
	}
}
