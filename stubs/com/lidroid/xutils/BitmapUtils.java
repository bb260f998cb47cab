/*
 * Small working replacement for xUtils' BitmapUtils (outside code): called members only; it hands
 * the loading on to Universal Image Loader, which the app sets up in DemoApplication.
 */
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class BitmapUtils {
    private final Context context;
    private int loadingImage;
    private int failedImage;
    private Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;

    public BitmapUtils(Context context) {
        this.context = context;
    }

    public void configDefaultLoadingImage(int resId) {
        loadingImage = resId;
    }

    public void configDefaultLoadFailedImage(int resId) {
        failedImage = resId;
    }

    public void configDefaultBitmapConfig(Bitmap.Config config) {
        bitmapConfig = config;
    }

    /** Shows the image at uri in an ImageView, or as the background of another view. */
    public <T extends View> void display(final T container, String uri) {
        DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(loadingImage)
                .showImageForEmptyUri(failedImage).showImageOnFail(failedImage).bitmapConfig(bitmapConfig)
                .cacheInMemory(true).cacheOnDisk(true).build();
        if (container instanceof ImageView) {
            ImageLoader.getInstance().displayImage(uri, (ImageView) container, options);
        } else {
            ImageLoader.getInstance().loadImage(uri, options, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap image) {
                    container.setBackground(new BitmapDrawable(context.getResources(), image));
                }
            });
        }
    }
}
