/*
 * Holds two public bitmap references, an original and a shown one, for callers to read and set.
 */
package us.renbenix.edit.sdk.base.manager;

import android.graphics.Bitmap;

import com.ali.fixHelper;

public class PGEditBitmapManager {
    public Bitmap orgBitmap;
    public Bitmap showBitmap;

    static {
        fixHelper.fixfunc(new int[]{5986, 1});
    }

    public PGEditBitmapManager() {
    }
}
