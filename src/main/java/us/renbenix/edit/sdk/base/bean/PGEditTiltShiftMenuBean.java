/*
 * Holds the state of one tilt-shift menu entry: its effect keys and GPU command strings for the
 * pre, first and fast passes, and a circle region (centre, inner and outer radius). It also holds
 * a line region (point, angle, width, progress) and a strength as tag and value strings. The
 * circle and line setters each replace their whole group in one call. The effect setter stores
 * only the enum name. Most of the other fields have getters here and no setters.
 */
package us.renbenix.edit.sdk.base.bean;

import android.content.Context;

public class PGEditTiltShiftMenuBean extends PGEditMenuBean {
    private String key;
    private String preEffectKey;
    private String preGpuCmd;
    private String firstEffectKey;
    private String firstGpuCmd;
    /**
     * Size limit paired with firstGpuCmd; there is no setter for it in this class.
     */
    private int firstMaxSize;
    private String effectKey;
    private String fastGpuCmd;
    private float centerX;
    private float centerY;
    private float insideCircleR;
    private float outsideCircleR;
    private float param1X;
    private float param1Y;
    private float param2Degree;
    private float param2Width;
    private float param2Progress;
    private String param1Key;
    private String param2Key;
    private String strongKey;
    private String strongValue;
    /**
     * Both arrays have six entries, and Values falls from 1.5f to 0.3f as the Tags number rises,
     * e.g. position 3 holds "F2.0" and 0.8f. They are public, static and not final, so they are
     * shared by all instances and can be reassigned from anywhere.
     */
    public static String[] Tags = {"F1.0", "F1.2", "F1.4", "F2.0", "F2.8", "F3.2"};
    public static float[] Values = {1.5f, 1.25f, 1.0f, 0.8f, 0.55f, 0.3f};
    /**
     * Stored apart from strongValue; setStrongTag does not update strongValue, so both must be set
     * to stay in step.
     */
    private String strongTag;

    public PGEditTiltShiftMenuBean(Context context) {
        super(context);
    }

    public String getKey() {
        return key;
    }

    public String getPreEffectKey() {
        return preEffectKey;
    }

    public String getPreGpuCmd() {
        return preGpuCmd;
    }

    public String getFirstEffectKey() {
        return firstEffectKey;
    }

    public String getFirstGpuCmd() {
        return firstGpuCmd;
    }

    public int getFirstMaxSize() {
        return firstMaxSize;
    }

    public String getFastGpuCmd() {
        return fastGpuCmd;
    }

    public String getEffectKey() {
        return effectKey;
    }

    @Override
    public void setEffect(Enum effect) {
        this.effectKey = effect == null ? null : effect.name();
    }

    public float getCenterX() {
        return centerX;
    }

    public float getCenterY() {
        return centerY;
    }

    public float getInsideCircleR() {
        return insideCircleR;
    }

    public float getOutsideCircleR() {
        return outsideCircleR;
    }

    /**
     * Writes all four circle fields together so centre and radii always come from the same call.
     */
    public void setCircleValue(float cx, float cy, float insideR, float outsideR) {
        centerX = cx;
        centerY = cy;
        insideCircleR = insideR;
        outsideCircleR = outsideR;
    }

    public float getParam1X() {
        return param1X;
    }

    public float getParam1Y() {
        return param1Y;
    }

    public float getParam2Degree() {
        return param2Degree;
    }

    public float getParam2Width() {
        return param2Width;
    }

    public float getParam2Progress() {
        return param2Progress;
    }

    /**
     * Replaces all five line fields at once, keeping point, angle, width and progress from the
     * same call.
     */
    public void setLineValue(float px, float py, float degree, float width, float progress) {
        param1X = px;
        param1Y = py;
        param2Degree = degree;
        param2Width = width;
        param2Progress = progress;
    }

    public String getParam1Key() {
        return param1Key;
    }

    public String getParam2Key() {
        return param2Key;
    }

    public String getStrongKey() {
        return strongKey;
    }

    public void setStrongTag(String tag) {
        strongTag = tag;
    }

    public String getStrongTag() {
        return strongTag;
    }

    public void setStrongValue(String value) {
        strongValue = value;
    }

    public String getStrongValue() {
        return strongValue;
    }
}
