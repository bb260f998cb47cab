/*
 * Holds the settings of a tilt-shift selfie blur as plain float fields. There is one blur strength
 * and four ellipses: a top and a bottom one in a no-blur set, and again in a blur set. Each
 * ellipse is given by centre X, centre Y, long axis and short axis. Callers fill the fields
 * through the setters and read them back through the getters. Building eft parameter codes, and
 * reading or writing the values as a parameter JSON string, is left to the four PGAbsEffect
 * overrides, which are declared native.
 */
package us.renbenix.edit.sdk.core.effect;

import com.ali.fixHelper;

import us.renbenix.edit.sdk.core.model.PGEft;

/**
 * The seventeen PARAM_KEY_ strings pair one to one with the seventeen float fields. Each key is
 * the field name without the m prefix and the word Ellipse, in snake case: for example,
 * mBottomBlurEllipseShortAxis pairs with "bottom_blur_short_axis".
 */
public class PGTiltShiftSelfieTestEffect extends PGAbsEffect {
    /**
     * 自拍模糊强度
     */
    private static final String PARAM_KEY_MAX_BLUR = "max_blur";

    /**
     * 上部椭圆-中心X坐标
     */
    private static final String PARAM_KEY_TOP_NO_BLUR_CENTER_X = "top_no_blur_center_x";

    /**
     * 上部椭圆-中心Y坐标
     */
    private static final String PARAM_KEY_TOP_NO_BLUR_CENTER_Y = "top_no_blur_center_y";

    /**
     * 上部椭圆-长轴
     */
    private static final String PARAM_KEY_TOP_NO_BLUR_LONG_AXIS = "top_no_blur_long_axis";

    /**
     * 上部椭圆-短轴
     */
    private static final String PARAM_KEY_TOP_NO_BLUR_SHORT_AXIS = "top_no_blur_short_axis";

    /**
     * 下部椭圆-中心X坐标
     */
    private static final String PARAM_KEY_BOTTOM_NO_BLUR_CENTER_X = "bottom_no_blur_center_x";

    /**
     * 下部椭圆-中心Y坐标
     */
    private static final String PARAM_KEY_BOTTOM_NO_BLUR_CENTER_Y = "bottom_no_blur_center_y";

    /**
     * 下部椭圆-长轴
     */
    private static final String PARAM_KEY_BOTTOM_NO_BLUR_LONG_AXIS = "bottom_no_blur_long_axis";

    /**
     * 下部椭圆-短轴
     */
    private static final String PARAM_KEY_BOTTOM_NO_BLUR_SHORT_AXIS = "bottom_no_blur_short_axis";

    /**
     * 上部椭圆-中心X坐标
     */
    private static final String PARAM_KEY_TOP_BLUR_CENTER_X = "top_blur_center_x";

    /**
     * 上部椭圆-中心Y坐标
     */
    private static final String PARAM_KEY_TOP_BLUR_CENTER_Y = "top_blur_center_y";

    /**
     * 上部椭圆-长轴
     */
    private static final String PARAM_KEY_TOP_BLUR_LONG_AXIS = "top_blur_long_axis";

    /**
     * 上部椭圆-短轴
     */
    private static final String PARAM_KEY_TOP_BLUR_SHORT_AXIS = "top_blur_short_axis";

    /**
     * 下部椭圆-中心X坐标
     */
    private static final String PARAM_KEY_BOTTOM_BLUR_CENTER_X = "bottom_blur_center_x";

    /**
     * 下部椭圆-中心Y坐标
     */
    private static final String PARAM_KEY_BOTTOM_BLUR_CENTER_Y = "bottom_blur_center_y";

    /**
     * 下部椭圆-长轴
     */
    private static final String PARAM_KEY_BOTTOM_BLUR_LONG_AXIS = "bottom_blur_long_axis";

    /**
     * 下部椭圆-短轴
     */
    private static final String PARAM_KEY_BOTTOM_BLUR_SHORT_AXIS = "bottom_blur_short_axis";

    /**
     * 自拍模糊强度
     */
    private float mMaxBlur;

    /**
     * 上部椭圆-中心X坐标
     */
    private float mTopNoBlurEllipseCenterX;

    /**
     * 上部椭圆-中心Y坐标
     */
    private float mTopNoBlurEllipseCenterY;

    /**
     * 上部椭圆-长轴
     */
    private float mTopNoBlurEllipseLongAxis;

    /**
     * 上部椭圆-短轴
     */
    private float mTopNoBlurEllipseShortAxis;

    /**
     * 下部椭圆-中心X坐标
     */
    private float mBottomNoBlurEllipseCenterX;

    /**
     * 下部椭圆-中心Y坐标
     */
    private float mBottomNoBlurEllipseCenterY;

    /**
     * 下部椭圆-长轴
     */
    private float mBottomNoBlurEllipseLongAxis;

    /**
     * 下部椭圆-短轴
     */
    private float mBottomNoBlurEllipseShortAxis;

    /**
     * 上部椭圆-中心X坐标
     */
    private float mTopBlurEllipseCenterX;

    /**
     * 上部椭圆-中心Y坐标
     */
    private float mTopBlurEllipseCenterY;

    /**
     * 上部椭圆-长轴
     */
    private float mTopBlurEllipseLongAxis;

    /**
     * 上部椭圆-短轴
     */
    private float mTopBlurEllipseShortAxis;

    /**
     * 下部椭圆-中心X坐标
     */
    private float mBottomBlurEllipseCenterX;

    /**
     * 下部椭圆-中心Y坐标
     */
    private float mBottomBlurEllipseCenterY;

    /**
     * 下部椭圆-长轴
     */
    private float mBottomBlurEllipseLongAxis;

    /**
     * 下部椭圆-短轴
     */
    private float mBottomBlurEllipseShortAxis;

    static {
        // Runs once when the class is initialized, before the constructor or any accessor is first
        // used, and passes fixHelper a single array of the consecutive ints 603 to 641.
        fixHelper.fixfunc(new int[]{603, 604, 605, 606, 607, 608, 609, 610, 611, 612, 613, 614, 615, 616, 617, 618, 619,
                620, 621, 622, 623, 624, 625, 626, 627, 628, 629, 630, 631, 632, 633, 634, 635, 636, 637, 638, 639, 640,
                641});
    }

    /**
     * 构造函数
     */
    public PGTiltShiftSelfieTestEffect() {
    }

    /**
     * 获取自拍模糊强度
     *
     * @return float 自拍模糊强度
     */
    public float getMaxBlur() {
        // Returns the stored strength unchanged; a fresh instance reads 0f because the empty
        // constructor assigns no field.
        return mMaxBlur;
    }

    /**
     * 设置自拍模糊强度
     *
     * @param maxBlur 自拍模糊强度
     */
    public void setMaxBlur(final float maxBlur) {
        // Stores the value with no clamping or NaN check, so a negative or infinite strength is
        // kept and returned as given.
        mMaxBlur = maxBlur;
    }

    /**
     * 获取上部椭圆-中心X坐标
     *
     * @return float 上部椭圆-中心X坐标
     */
   public float getTopNoBlurEllipseCenterX() {
        // The no-blur and blur ellipse sets live in separate fields, so this value is independent
        // of getTopBlurEllipseCenterX.
        return mTopNoBlurEllipseCenterX;
    }

    /**
     * 设置上部椭圆-中心X坐标
     *
     * @param topNoBlurCenterX 上部椭圆-中心X坐标
     */
    public void setTopNoBlurEllipseCenterX(final float topNoBlurCenterX) {
        // Changes only the centre X; moving the ellipse diagonally takes this call and
        // setTopNoBlurEllipseCenterY.
        mTopNoBlurEllipseCenterX = topNoBlurCenterX;
    }

    /**
     * 获取上部椭圆-中心Y坐标
     *
     * @return float 上部椭圆-中心Y坐标
     */
    public float getTopNoBlurEllipseCenterY() {
        return mTopNoBlurEllipseCenterY;
    }

    /**
     * 设置上部椭圆-中心Y坐标
     *
     * @param topNoBlurCenterY 上部椭圆-中心Y坐标
     */
    public void setTopNoBlurEllipseCenterY(final float topNoBlurCenterY) {
        // Any Y is stored, with no ordering enforced against the bottom no-blur centre Y.
        mTopNoBlurEllipseCenterY = topNoBlurCenterY;
    }

    /**
     * 获取上部椭圆-长轴
     *
     * @return float 上部椭圆-长轴
     */
    public float getTopNoBlurEllipseLongAxis() {
        // Returns whatever was last stored, without comparing it to the short axis.
        return mTopNoBlurEllipseLongAxis;
    }

    /**
     * 设置上部椭圆-长轴
     *
     * @param topNoBlurLongAxis 上部椭圆-长轴
     */
    public void setTopNoBlurEllipseLongAxis(final float topNoBlurLongAxis) {
        // Nothing enforces long axis >= short axis: setting a long axis of 0.2 after a short axis
        // of 0.5 keeps both values as given.
        mTopNoBlurEllipseLongAxis = topNoBlurLongAxis;
    }

    /**
     * 获取上部椭圆-短轴
     *
     * @return float 上部椭圆-短轴
     */
    public float getTopNoBlurEllipseShortAxis() {
        // Pairs with getTopNoBlurEllipseLongAxis to give this ellipse's two axes.
        return mTopNoBlurEllipseShortAxis;
    }

    /**
     * 设置上部椭圆-短轴
     *
     * @param topNoBlurShortAxis 上部椭圆-短轴
     */
    public void setTopNoBlurEllipseShortAxis(final float topNoBlurShortAxis) {
        // Zero or negative values are stored unchanged; the setter does no validation.
        mTopNoBlurEllipseShortAxis = topNoBlurShortAxis;
    }

    /**
     * 获取下部椭圆-中心X坐标
     *
     * @return float 下部椭圆-中心X坐标
     */
    public float getBottomNoBlurEllipseCenterX() {
        // The bottom no-blur ellipse has its own four fields, read here independently of the top
        // one.
        return mBottomNoBlurEllipseCenterX;
    }

    /**
     * 设置下部椭圆-中心X坐标
     *
     * @param bottomNoBlurCenterX 下部椭圆-中心X坐标
     */
    public void setBottomNoBlurEllipseCenterX(final float bottomNoBlurCenterX) {
        // Only the X field changes; the bottom ellipse's Y and axes stay as they were.
        mBottomNoBlurEllipseCenterX = bottomNoBlurCenterX;
    }

    /**
     * 获取下部椭圆-中心Y坐标
     *
     * @return float 下部椭圆-中心Y坐标
     */
    public float getBottomNoBlurEllipseCenterY() {
        return mBottomNoBlurEllipseCenterY;
    }

    /**
     * 设置下部椭圆-中心Y坐标
     *
     * @param bottomNoBlurCenterY 下部椭圆-中心Y坐标
     */
    public void setBottomNoBlurEllipseCenterY(final float bottomNoBlurCenterY) {
        // Any float is accepted, including one equal to or less than the top no-blur centre Y.
        mBottomNoBlurEllipseCenterY = bottomNoBlurCenterY;
    }

    /**
     * 获取下部椭圆-长轴
     *
     * @return float 下部椭圆-长轴
     */
    public float getBottomNoBlurEllipseLongAxis() {
        // Returns the stored bottom no-blur long axis, 0f on a fresh instance.
        return mBottomNoBlurEllipseLongAxis;
    }

    /**
     * 设置下部椭圆-长轴
     *
     * @param bottomNoBlurLongAxis 下部椭圆-长轴
     */
    public void setBottomNoBlurEllipseLongAxis(final float bottomNoBlurLongAxis) {
        // Independent of the top ellipse's long axis; changing one never changes the other.
        mBottomNoBlurEllipseLongAxis = bottomNoBlurLongAxis;
    }

    /**
     * 获取下部椭圆-短轴
     *
     * @return float 下部椭圆-短轴
     */
    public float getBottomNoBlurEllipseShortAxis() {
        return mBottomNoBlurEllipseShortAxis;
    }

    /**
     * 设置下部椭圆-短轴
     *
     * @param bottomNoBlurShortAxis 下部椭圆-短轴
     */
    public void setBottomNoBlurEllipseShortAxis(final float bottomNoBlurShortAxis) {
        // Stored without comparison to the long axis of the same ellipse.
        mBottomNoBlurEllipseShortAxis = bottomNoBlurShortAxis;
    }

    /**
     * 获取上部椭圆-中心X坐标
     *
     * @return float 上部椭圆-中心X坐标
     */
    public float getTopBlurEllipseCenterX() {
        // Reads the blur set's field mTopBlurEllipseCenterX, even though the Javadoc uses the same
        // label as the no-blur getter's.
        return mTopBlurEllipseCenterX;
    }

    /**
     * 设置上部椭圆-中心X坐标
     *
     * @param topBlurCenterX 上部椭圆-中心X坐标
     */
    public void setTopBlurEllipseCenterX(final float topBlurCenterX) {
        // Writes mTopBlurEllipseCenterX only; mTopNoBlurEllipseCenterX keeps its value, so the two
        // sets can be placed apart.
        mTopBlurEllipseCenterX = topBlurCenterX;
    }

    /**
     * 获取上部椭圆-中心Y坐标
     *
     * @return float 上部椭圆-中心Y坐标
     */
    public float getTopBlurEllipseCenterY() {
        return mTopBlurEllipseCenterY;
    }

    /**
     * 设置上部椭圆-中心Y坐标
     *
     * @param topBlurCenterY 上部椭圆-中心Y坐标
     */
    public void setTopBlurEllipseCenterY(final float topBlurCenterY) {
        // Accepts any float without range or ordering checks.
        mTopBlurEllipseCenterY = topBlurCenterY;
    }

    /**
     * 获取上部椭圆-长轴
     *
     * @return float 上部椭圆-长轴
     */
    public float getTopBlurEllipseLongAxis() {
        // Blur-set top long axis, kept apart from the no-blur top long axis.
        return mTopBlurEllipseLongAxis;
    }

    /**
     * 设置上部椭圆-长轴
     *
     * @param topBlurLongAxis 上部椭圆-长轴
     */
    public void setTopBlurEllipseLongAxis(final float topBlurLongAxis) {
        // For example, setting 0.4 here leaves getTopNoBlurEllipseLongAxis returning its earlier
        // value.
        mTopBlurEllipseLongAxis = topBlurLongAxis;
    }

    /**
     * 获取上部椭圆-短轴
     *
     * @return float 上部椭圆-短轴
     */
    public float getTopBlurEllipseShortAxis() {
        return mTopBlurEllipseShortAxis;
    }

    /**
     * 设置上部椭圆-短轴
     *
     * @param topBlurShortAxis 上部椭圆-短轴
     */
    public void setTopBlurEllipseShortAxis(final float topBlurShortAxis) {
        // No minimum or maximum is applied to the stored value.
        mTopBlurEllipseShortAxis = topBlurShortAxis;
    }

    /**
     * 获取下部椭圆-中心X坐标
     *
     * @return float 下部椭圆-中心X坐标
     */
    public float getBottomBlurEllipseCenterX() {
        // The Javadoc reuses the no-blur wording, but the field read is mBottomBlurEllipseCenterX.
        return mBottomBlurEllipseCenterX;
    }

    /**
     * 设置下部椭圆-中心X坐标
     *
     * @param bottomBlurCenterX 下部椭圆-中心X坐标
     */
    public void setBottomBlurEllipseCenterX(final float bottomBlurCenterX) {
        mBottomBlurEllipseCenterX = bottomBlurCenterX;
    }

    /**
     * 获取下部椭圆-中心Y坐标
     *
     * @return float 下部椭圆-中心Y坐标
     */
    public float getBottomBlurEllipseCenterY() {
        return mBottomBlurEllipseCenterY;
    }

    /**
     * 设置下部椭圆-中心Y坐标
     *
     * @param bottomBlurCenterY 下部椭圆-中心Y坐标
     */
    public void setBottomBlurEllipseCenterY(final float bottomBlurCenterY) {
        // Stored as given, with no ordering against the top blur ellipse.
        mBottomBlurEllipseCenterY = bottomBlurCenterY;
    }

    /**
     * 获取下部椭圆-长轴
     *
     * @return float 下部椭圆-长轴
     */
    public float getBottomBlurEllipseLongAxis() {
        // Blur-set bottom long axis, separate from the no-blur bottom long axis.
        return mBottomBlurEllipseLongAxis;
    }

    /**
     * 设置下部椭圆-长轴
     *
     * @param bottomBlurLongAxis 下部椭圆-长轴
     */
    public void setBottomBlurEllipseLongAxis(final float bottomBlurLongAxis) {
        // Stored without comparing it to mBottomBlurEllipseShortAxis.
        mBottomBlurEllipseLongAxis = bottomBlurLongAxis;
    }

    /**
     * 获取下部椭圆-短轴
     *
     * @return float 下部椭圆-短轴
     */
    public float getBottomBlurEllipseShortAxis() {
        return mBottomBlurEllipseShortAxis;
    }

    /**
     * 设置下部椭圆-短轴
     *
     * @param bottomBlurShortAxis 下部椭圆-短轴
     */
    public void setBottomBlurEllipseShortAxis(final float bottomBlurShortAxis) {
        // No setter here updates several ellipse values at once, so each of the sixteen ellipse
        // values is set by its own call.
        mBottomBlurEllipseShortAxis = bottomBlurShortAxis;
    }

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
