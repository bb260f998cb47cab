/*
 * Bitmap-output listener that captures a map, a destination path, an EXIF path, an outer listener
 * and a time value when it is constructed. It then reports success with a bitmap, or failure,
 * through native handlers.
 */
package us.renbenix.edit.sdk.base.rendererMethod;

import android.graphics.Bitmap;

import com.ali.fixHelper;

import java.util.Map;

final class MakePhotoProcess$1 implements OutputBitmapRendererMethodActionListener {
    Map map;
    String dstPath;
    String exifPath;
    OutputRendererMethodActionListener outputRendererMethodActionListener;
    long time;

    static {
        fixHelper.fixfunc(new int[]{4502, 4503, 4504});
    }
    
    /**
     * All five values are stored as passed, and none is checked for null.
     */
    MakePhotoProcess$1(Map map, String dstPath, String exifPath,
            OutputRendererMethodActionListener outputRendererMethodActionListener, long time) {
        this.map = map;
        this.dstPath = dstPath;
        this.exifPath = exifPath;
        this.outputRendererMethodActionListener = outputRendererMethodActionListener;
        this.time = time;
    }
    
    public final native void success(Bitmap bitmap);

    public final native void fail();
}
