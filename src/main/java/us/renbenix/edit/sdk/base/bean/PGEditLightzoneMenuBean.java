/*
 * Holds one slider entry of a light-zone menu: its range, default, current value and index.
 * setParams stores a new value and forwards it, under this entry's key, to a MakePhotoBean.
 * clearParams clears all light-zone parameters on that bean.
 */
package us.renbenix.edit.sdk.base.bean;

import android.content.Context;

public class PGEditLightzoneMenuBean extends PGEditMenuBean {
    protected String key;
    protected float min;
    protected float max;
    protected float step;
    protected float def;
    protected float value;
    protected int index;
    protected String effectKey;

    public PGEditLightzoneMenuBean(Context context) {
        super(context);
    }

    public String getKey() {
        return key;
    }

    public float getMin() {
        return min;
    }

    public float getMax() {
        return max;
    }

    public float getStep() {
        return step;
    }

    public float getDef() {
        return def;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public int getIndex() {
        return index;
    }

    public String getEffectKey() {
        return effectKey;
    }

    @Override
    public void setEffect(Enum effect) {
        effectKey = effect == null ? null : effect.name();
    }

    /**
     * Updates the local value first, then pushes key and value into the bean; bean must be
     * non-null.
     */
    public void setParams(MakePhotoBean bean, float value){
        this.value = value;
        bean.setLightzoneParams(key,value);
    }

    /**
     * Clears every light-zone parameter on the bean, not just this key, and leaves this entry's
     * value field unchanged.
     */
    public void clearParams(MakePhotoBean bean){
        bean.clearLightzoneParams();
    }
}
