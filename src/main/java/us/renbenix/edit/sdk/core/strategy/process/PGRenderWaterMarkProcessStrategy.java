/*
 * Implements IPGRenderProcessStrategy using only native methods: two processImage overloads, and
 * helpers that take a Bitmap and a path, build a Bitmap from a List and a width and height, or
 * turn a Bitmap into a byte array. Loading the class passes six ids to fixHelper.fixfunc.
 */
package us.renbenix.edit.sdk.core.strategy.process;

import android.graphics.Bitmap;
import android.graphics.Paint;

import com.ali.fixHelper;

import java.util.List;

import us.renbenix.edit.sdk.core.model.PGEft;
import us.renbenix.edit.sdk.core.strategy.RendererMethodImpl;

public class PGRenderWaterMarkProcessStrategy implements IPGRenderProcessStrategy {
    static final String TAG = "WaterMarkProcessStrategy";
    private Paint mPaint;

    static {
        fixHelper.fixfunc(new int[]{2615, 2616, 2617, 2618, 2619, 2620});
    }

    @Override
    public native boolean processImage(RendererMethodImpl sdkRender, Object obj);

    private native boolean saveBitmap2Png(Bitmap bmp, String path);

    private native Bitmap genWaterMark(List waterMarks, int waterMarkWidth, int waterMarkHeight);

    public native byte[] bitmap2Bytes(Bitmap bitmap);

    public native boolean processImage(RendererMethodImpl sdkRender, PGEft eft);
}
