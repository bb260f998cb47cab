package com.alnetec.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;
import com.renrizo.activity.R;

import java.util.ArrayList;

/**
 * A post's pictures (extra images) full screen, one a page, starting at extra position; a tap
 * closes it.
 */
public class Save_photoActivity extends Activity implements View.OnClickListener {
	private ArrayList<String> images;
	private BitmapUtils utils;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_save_photo);
		images = getIntent().getStringArrayListExtra("images");
		utils = new BitmapUtils(this);
		ViewPager pager = (ViewPager) findViewById(R.id.save_photo_pager);
		pager.setAdapter(new PhotoAdapter());
		pager.setCurrentItem(getIntent().getIntExtra("position", 0));
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	class PhotoAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return images.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView image = new ImageView(Save_photoActivity.this);
			image.setOnClickListener(Save_photoActivity.this);
			utils.display(image, images.get(position));
			container.addView(image);
			return image;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
