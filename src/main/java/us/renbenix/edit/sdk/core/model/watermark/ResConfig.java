/*
 * Singleton that init creates lazily from a Context, at most once. getsInstance hands it out, and
 * font file names are mapped to font names through native methods.
 */
package us.renbenix.edit.sdk.core.model.watermark;

import android.content.Context;

import com.ali.fixHelper;

import java.io.InputStream;
import java.util.Map;

/**
 * 资源文件名解析
 *
 */
public final class ResConfig {
    static final String TAG = "ResConfig";
    /** 单例 */
    private static ResConfig sInstance;
    /** 字体文件名称映射表 */
    private Map mFontNameMap;

    static {
        fixHelper.fixfunc(new int[]{7109, 7110, 7111, 7112});
    }

    /**
     * 获取单例
     * @return 单例
     */
    public static ResConfig getsInstance() {
        // Returns null until init has run.
        return sInstance;
    }
    /**
     * 初始化，此步骤必须被调用，否则无法正确读取各种资源
     * @param context 上下文
     */
    public static void init(Context context) {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both passed it from each constructing one.
        if (sInstance == null) {
            synchronized (ResConfig.class) {
                if (sInstance == null) {
                    sInstance = new ResConfig(context);
                }
            }
        }
    }
    /**
     * 构造函数
     * @param context 上下文
     */
    private ResConfig(Context context) {
    }
    /**
     * 获取字体名称
     * @param font 字体文件名
     * @return 字体名称
     */
    native public final String getFontNameByFile(String font);
    private native boolean initResMap(String resDir);
    private native String readConfigFile(InputStream in);
}
