package com.alnetec.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Loads the picture at a URL (through Universal Image Loader's memory and disk caches) and shows
 * it in the ImageView, unless a later task has taken that ImageView over meanwhile.
 */
public class CacheImageAsyncTask extends AsyncTask<String, Void, Bitmap> {
	private final ImageView imageView;

	public CacheImageAsyncTask(ImageView imageView, Context context) {
		this.imageView = imageView;
		imageView.setTag(this);
	}

	@Override
	protected Bitmap doInBackground(String... urls) {
		try {
			return urls[0] == null || urls[0].isEmpty() ? null : ImageLoader.getInstance().loadImageSync(urls[0]);
		} catch (RuntimeException e) {
			return null;
		}
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		if (bitmap != null && imageView.getTag() == this) {
			imageView.setImageBitmap(bitmap);
		}
	}
}
