package us.renbenix.edit.sdk.core.effect;

import com.ali.fixHelper;

import us.renbenix.edit.sdk.core.model.PGEft;

/**
 * Slow暗角
 */
public class PGVignetteSlowEffect extends PGAbsEffect {
    /**
     * 晕影强度
     */
    private float mCenterStrong;

    /**
     * 四角强度
     */
    private float mVignetteStrong;

    /**
     * 适用范围
     */
    private float mRange;

    static {
        // Runs once, when the class is initialized.
        fixHelper.fixfunc(new int[]{166, 167, 168, 169, 170, 171, 172, 173, 174, 175, 176, 177});
    }

    /**
     * 构造函数
     */
    public PGVignetteSlowEffect() {
    }

    /**
     * 获取晕影强度
     *
     * @return float 晕影强度
     */
    public float getCenterStrong() {
        // Returns 0 until setCenterStrong is called.
        return mCenterStrong;
    }

    /**
     * 设置晕影强度
     *
     * @param centerStrong 晕影强度
     */
    public void setCenterStrong(final float centerStrong) {
        // Stored as given, with no range check.
        mCenterStrong = centerStrong;
    }

    /**
     * 获取四角强度
     *
     * @return float 四角强度
     */
    public float getVignetteStrong() {
        return mVignetteStrong;
    }

    /**
     * 设置四角强度
     *
     * @param vignetteStrong 四角强度
     */
    public void setVignetteStrong(final float vignetteStrong) {
        // Set separately from the centre strength. Nothing here ties the two values together.
        mVignetteStrong = vignetteStrong;
    }

    /**
     * 获取适用范围
     *
     * @return float 适用范围
     */
    public float getRange() {
        return mRange;
    }

    /**
     * 设置适用范围
     *
     * @param range 适用范围
     */
    public void setRange(final float range) {
        // Stored as given. No bounds are enforced here.
        mRange = range;
    }

    /**
     * 生成eft
     *
     * @return PGEft eft参数码，返回null，表示不修改原图效果
     */
    private native PGEft buildEft();

    /**
     * 生成渲染eft参数码
     *
     * @return PGEft eft参数码，返回null，表示不修改原图效果
     */
    @Override
    public native PGEft buildRenderEft();

    /**
     * 生成制作eft参数码
     *
     * @return PGEft eft参数码，返回null，表示不修改原图效果
     */
    @Override
    public native PGEft buildMakeEft();

    /**
     * 解析参数列表Json字符串
     *
     * @param paramListJson
     *            参数列表Json字符串
     */
    @Override
    public native void parseParamJson(final String paramListJson);

    /**
     * 生成参数列表Json字符串
     *
     * @return String 参数列表Json字符串
     */
    @Override
    public native String buildParamJson();
}
