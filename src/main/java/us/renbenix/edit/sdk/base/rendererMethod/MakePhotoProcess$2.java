/*
 * Smaller bitmap-output listener that captures only a destination path and an outer listener, with
 * native success and fail handlers.
 */
package us.renbenix.edit.sdk.base.rendererMethod;

import android.graphics.Bitmap;

import com.ali.fixHelper;

final class MakePhotoProcess$2 implements OutputBitmapRendererMethodActionListener {
    String dstPath;
    OutputRendererMethodActionListener outputRendererMethodActionListener;

    static {
        fixHelper.fixfunc(new int[]{3633, 3634, 3635});
    }
    
    /**
     * Both arguments are kept exactly as passed, with no null checks.
     */
    MakePhotoProcess$2(String dstPath, OutputRendererMethodActionListener outputRendererMethodActionListener) {
        this.dstPath = dstPath;
        this.outputRendererMethodActionListener = outputRendererMethodActionListener;
    }

    public final native void success(Bitmap bitmap);

    public final native void fail();
}
