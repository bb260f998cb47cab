/*
 * Builds the whole layout in code: a black FrameLayout holding a ViewPager of ImageViews, with a
 * counter text on top. Subclasses may fill images before calling super.onCreate; otherwise the
 * intent's list is used, and an empty list is the last fallback. Each page loads its URL through
 * ImageLoader, and the page-change listener keeps the counter in step with the pager.
 */
package com.alnetec.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnetec.shaishai.util.ImageLoader;

import java.util.ArrayList;

/**
 * Full-screen photos of a post: the "images" extra (a list of URLs), starting at "position".
 * The counter shows which one is on screen; a tap closes the viewer.
 */
public class Save_photoActivity extends Activity {
	/**
	 * The field is protected so a subclass such as PhotoSaiSaiActivity can set it before onCreate
	 * runs. A non-null value here takes priority over the intent extra.
	 */
	protected ArrayList<String> images;
	private TextView counter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (images == null) {
			images = getIntent().getStringArrayListExtra("images");
		}
		// Guarantees a non-null list, so getCount and showCounter never see null.
		if (images == null) {
			images = new ArrayList<String>();
		}
		FrameLayout root = new FrameLayout(this);
		root.setBackgroundColor(Color.BLACK);
		ViewPager pager = new ViewPager(this);
		counter = new TextView(this);
		counter.setTextColor(Color.WHITE);
		counter.setPadding(24, 24, 24, 24);
		root.addView(pager);
		root.addView(counter, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
		setContentView(root);
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return images.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// Each page's key is the ImageView itself, as returned by instantiateItem.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				ImageView image = new ImageView(Save_photoActivity.this);
				image.setScaleType(ImageView.ScaleType.FIT_CENTER);
				image.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						finish();
					}
				});
				ImageLoader.getInstance().DisplayImage(images.get(position), image);
				container.addView(image);
				return image;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showCounter(position);
			}
		});
		// Clamps the requested start into range. With 3 images, position 7 becomes 2 and -1
		// becomes 0. With no images, min gives -1 and max raises it to 0.
		int position = Math.max(0, Math.min(getIntent().getIntExtra("position", 0), images.size() - 1));
		pager.setCurrentItem(position);
		showCounter(position);
	}

	private void showCounter(int position) {
		// Shows the 1-based index over the total, so position 0 of 3 reads "1/3". The counter is
		// blank when there are no images.
		counter.setText(images.isEmpty() ? "" : position + 1 + "/" + images.size());
	}
}
