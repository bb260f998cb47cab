/*
 * Loads an image from a file path into a PGRendererMethod, trying PNG decoding first and falling
 * back to JPEG when that fails.
 */
package us.renbenix.edit.sdk.core.strategy.input;

import android.os.Bundle;

import us.renbenix.androidsdk.PGRendererMethod;

/**
 * 处理路径类型数据的渲染策略。
 */
public class PGRenderPathInputStrategy implements IPGRenderInputStrategy {
    public boolean setInputImage(PGRendererMethod method, String source, Bundle options) {
        // PNG is tried only when options exist. Its scale comes from options.getInt(KEY_SCALE),
        // which is 0 when the key is absent.
        boolean isPng = (options != null) && trySetPngImageFromPath(method, source, options.getInt(KEY_SCALE));
        // JPEG is tried only if PNG failed or was skipped, with the same scale, or 0 when there
        // are no options. The result is false only when both attempts fail.
        return isPng
                || trySetJpegImageFromPath(method, source, options != null ? options.getInt(KEY_SCALE) : 0);
    }

    private boolean trySetJpegImageFromPath(PGRendererMethod method, String path, int scale) {
        boolean isOK = false;
        try {
            isOK = method.setJpegImageFromPath(path, scale, null, null);
        } catch (Error err) {
            isOK = false;
        }
        return isOK;
    }

    private boolean trySetPngImageFromPath(PGRendererMethod method, String path, int scale) {
        boolean isOK = false;
        try {
            isOK = method.setPngImageFromPath(path, scale, null, null);
        } catch (Error error) {
            isOK = false;
        }
        return isOK;
    }

    /**
     * Generic entry point; the cast throws ClassCastException for a source that is not a String.
     */
    @Override
    public boolean setInputImage(PGRendererMethod method, Object source, Bundle options) {
        return setInputImage(method, (String) source, options);
    }
}
