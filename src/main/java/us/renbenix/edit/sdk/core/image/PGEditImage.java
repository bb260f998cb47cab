/*
 * Abstract base for an image to edit: subclasses supply the image object and its sampling
 * parameters as a Bundle, while the base keeps a format string that is null until setFormat runs.
 */
package us.renbenix.edit.sdk.core.image;

import android.os.Bundle;

import com.ali.fixHelper;

/**
 * 编辑图片
 */
public abstract class PGEditImage {
    /**
     * 编辑图片文件格式
     */
    private String mFormat;

    static {
        fixHelper.fixfunc(new int[]{716, 717, 718});
    }

    /**
     * 返回编辑图片对象
     */
    public abstract Object getImage();

    /**
     * 返回编辑图片采样参数
     */
    public abstract Bundle getImageParams();

    /**
     * 获取编辑图片文件格式
     */
    public String getFormat() {
        return mFormat;
    }

    /**
     * 设置编辑图片文件格式
     *
     * @param format 编辑图片文件格式
     */
    public void setFormat(final String format) {
        mFormat = format;
    }
}
