/*
 * Holds the slider settings of one colour band in an HSL menu. For hue, saturation and lightness
 * it keeps a range (min, max, step), a default and a current value. This class has setters only
 * for the three current values and the effect. getBackgroundColor turns the band's key into a hex
 * swatch colour.
 */
package us.renbenix.edit.sdk.base.bean;

import android.content.Context;

public class PGEditHSLMenuBean extends PGEditMenuBean {

    /**
     * Band name that getBackgroundColor matches without regard to case; it must be non-null before
     * that method is called, since equalsIgnoreCase is invoked on it.
     */
    private String key;
    private float minHue;
    private float maxHue;
    private float stepHue;
    private float defHue;
    /**
     * Current slider position, kept apart from defHue so the default stays available for a reset.
     */
    private float valueHue;
    private float minSaturation;
    private float maxSaturation;
    private float stepSaturation;
    private float defSaturation;
    private float valueSat;
    private float minLight;
    private float maxLight;
    private float stepLight;
    private float defLight;
    private float valueLight;
    private String effectKey;

    public PGEditHSLMenuBean(Context context) {
        super(context);
    }

    public String getKey() {
        return key;
    }

    public float getMinHue() {
        return minHue;
    }

    public float getMaxHue() {
        return maxHue;
    }

    public float getStepHue() {
        return stepHue;
    }

    public float getDefHue() {
        return defHue;
    }

    public float getMinSat() {
        return minSaturation;
    }

    public float getMaxSat() {
        return maxSaturation;
    }

    public float getStepSat() {
        return stepSaturation;
    }

    public float getDefSat() {
        return defSaturation;
    }

    public float getMinLight() {
        return minLight;
    }

    public float getMaxLight() {
        return maxLight;
    }

    public float getStepLight() {
        return stepLight;
    }

    public float getDefLight() {
        return defLight;
    }

    public float getValueHue() {
        return valueHue;
    }

    public void setValueHue(float value) {
        this.valueHue = value;
    }

    public float getValueSat() {
        return valueSat;
    }

    public void setValueSat(float valueSat) {
        this.valueSat = valueSat;
    }

    public float getValueLight() {
        return valueLight;
    }

    public void setValueLight(float valueLight) {
        this.valueLight = valueLight;
    }

    public String getEffectKey() {
        return effectKey;
    }

    @Override
    public void setEffect(Enum effect) {
        // Keeps only the enum constant's name, so the bean holds a plain string; a null effect
        // clears the key.
        effectKey = effect == null ? null : effect.name();
    }

    public String getBackgroundColor(){
        // Fallback returned when the key matches none of the eight band names below.
        String colorString = "#ffffbb";
        // Comparison ignores case, e.g. "red" or "RED" both give "#f17878".
        if(key.equalsIgnoreCase("Red")){
            colorString = "#f17878";
        }else if(key.equalsIgnoreCase("Orange")){
            colorString = "#f68345";
        }else if(key.equalsIgnoreCase("Yellow")){
            colorString = "#ffff9d";
        }else if(key.equalsIgnoreCase("Green")){
            colorString = "#51ff51";
        }else if(key.equalsIgnoreCase("Aqua")){
            colorString = "#bee1ee";
        }else if(key.equalsIgnoreCase("Blue")){
            colorString = "#647ceb";
        }else if(key.equalsIgnoreCase("Purple")){
            colorString = "#c678dd";
        }else if(key.equalsIgnoreCase("Magenta")){
            colorString = "#eba4e3";
        }
        return colorString;
    }
}
