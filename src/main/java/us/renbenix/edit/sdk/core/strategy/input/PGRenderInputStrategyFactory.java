/*
 * Picks a render input strategy by the runtime type of the source: a Bitmap, a String path, a byte
 * array or a SurfaceTexture.
 */
package us.renbenix.edit.sdk.core.strategy.input;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;

/**
 * 处理不同数据类型的渲染策略工厂类。
 */
public class PGRenderInputStrategyFactory {

    /**
     * Types are checked in order and the first match wins. Any other type throws
     * IllegalArgumentException naming its simple class name. A null source fails every instanceof
     * check and then throws NullPointerException from getClass().
     */
    public static IPGRenderInputStrategy create(Object source) {
        if (source instanceof Bitmap) {
            return new PGRenderBitmapInputStrategy();
        } else if (source instanceof String) {
            return new PGRenderPathInputStrategy();
        } else if (source instanceof byte[]) {
            return new PGRenderByteArrayInputStrategy();
        } else if (source instanceof SurfaceTexture) {
            return new PGRenderTextureInputStrategy();
        }
        throw new IllegalArgumentException("Unsupported data format:" + source.getClass()
                .getSimpleName());
    }
}
