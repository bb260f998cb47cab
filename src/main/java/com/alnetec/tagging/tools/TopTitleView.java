/*
 * Title bar view that inflates R.layout.top_title_layout into itself and starts with a white
 * background. Its setters change the bar color, the title text and the right button text, and
 * replace the click listeners for the left and right areas. Until setLeftButtonListener is called,
 * the left area calls onBackPressed on the host.
 */
package com.alnetec.tagging.tools;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrizo.activity.R;

public class TopTitleView extends LinearLayout {
	private RelativeLayout mBackImageView;
	private TextView mTextView;
	private RelativeLayout layout;
	private Button mRightTextView;
	public TopTitleView(Context context) {
		this(context, null);
	}

	public TopTitleView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public TopTitleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater.from(context).inflate(R.layout.top_title_layout, this);
		layout = (RelativeLayout) findViewById(R.id.ll_top_title);
		// Opaque white (ARGB); setTitleColor can replace it later.
		layout.setBackgroundColor(0xFFFFFFFF);
		mBackImageView = (RelativeLayout) findViewById(R.id.top_title_return);
		mTextView = (TextView) findViewById(R.id.top_title_name);
		mRightTextView = (Button) findViewById(R.id.top_title_tijiao);
		// getContext is cast to Activity on click, so a context that is not an Activity throws
		// ClassCastException there.
		mBackImageView.setOnClickListener(new OnClickListener() {
			
			@SuppressWarnings("deprecation")
			@SuppressLint("NewApi") @Override
			public void onClick(View v) {
				((Activity)getContext()).onBackPressed();
			}
		});
	}
	
	public void setTitleColor(int col){
		layout.setBackgroundColor(col);
	}
	
	public void setTitleText(String name){
		mTextView.setText(name);
	}

	public void setRightTitleText(String text){
		// Setting text also makes the button visible, so callers do not need to change its
		// visibility separately.
		mRightTextView.setVisibility(View.VISIBLE);
		mRightTextView.setText(text);
	}

	/**
	 * Replaces the default back behavior set in the constructor.
	 */
	public void setLeftButtonListener(OnClickListener listener){
		mBackImageView.setOnClickListener(listener);
	}
	
	public void setRightButtonListener(OnClickListener listener){
		mRightTextView.setOnClickListener(listener);
	}
}
