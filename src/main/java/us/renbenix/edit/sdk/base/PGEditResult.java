/*
 * Holds a photo path string and a thumbnail Bitmap in two private fields, exposed through get and
 * set pairs declared native.
 */
package us.renbenix.edit.sdk.base;

import android.graphics.Bitmap;

import com.ali.fixHelper;

public class PGEditResult {
    private String mReturnPhotoPath;
    private Bitmap mThumbNail;

    static {
        fixHelper.fixfunc(new int[]{4318, 4319, 4320, 4321, 4322});
    }

    public native String getReturnPhotoPath();

    public native void setReturnPhotoPath(String returnPhotoPath);

    public native Bitmap getThumbNail();

    public native void setThumbNail(Bitmap thumbNail);
}
