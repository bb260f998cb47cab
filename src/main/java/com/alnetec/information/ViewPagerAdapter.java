/*
 * Pager adapter over the list of Article ads handed to its constructor, which keeps that list as
 * is. instantiateItem, destroyItem, getCount and isViewFromObject are native, as is the nested
 * listener's onLoadingComplete. Both classes call fixHelper.fixfunc in a static block when they
 * load. AdClickListener keeps a reference to this adapter beside the article it opens.
 */
package com.alnetec.information;

import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.ali.fixHelper;
import com.alnetec.information.been.Article;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ViewPagerAdapter extends PagerAdapter{
	private List<Article> mAds;
	
    private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
    private DisplayImageOptions options;
    private String TAG;

	static {
		fixHelper.fixfunc(new int[]{4135, 4136, 4137, 4138, 4139});
	}

	/**
	 * 
	 * @param ads 广告列表
	 */
	public ViewPagerAdapter(List<Article> ads) {
		super();
		mAds = ads;
	}
	
	public native Object instantiateItem(ViewGroup container, int position);  

	public native void destroyItem(ViewGroup container, int position, Object object);  	
	
	@Override  
	public  native int getCount();
	@Override  
	public native boolean isViewFromObject(View view, Object object);

	private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

		/**
		 * A single static list shared by all instances; the synchronized wrapper locks each call
		 * for image-loading threads.
		 */
		static List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

		static {
			fixHelper.fixfunc(new int[]{930, 931, 932});
		}

		@Override
		public native void onLoadingComplete(String imageUri, View view, Bitmap loadedImage);
   }
}
