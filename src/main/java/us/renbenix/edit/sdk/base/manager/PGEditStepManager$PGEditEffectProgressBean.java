/*
 * Plain holder for one edit step's progress: its first-level menu, an effect key and an array of
 * second-level names.
 */
package us.renbenix.edit.sdk.base.manager;

import com.ali.fixHelper;

import us.renbenix.edit.sdk.base.config.firstMenu;

public class PGEditStepManager$PGEditEffectProgressBean {

    // 一级菜单
    private firstMenu firstMenuName;

    // 菜单的Key
    private String effectKey;

    private String[] secondName;

    static {
        fixHelper.fixfunc(new int[]{3331, 3332, 3333, 3334, 3335, 3336});
    }

    public PGEditStepManager$PGEditEffectProgressBean() {
    }

    public firstMenu getFirstMenuName() {
        return firstMenuName;
    }

    public void setFirstMenuName(firstMenu firstMenuName) {
        this.firstMenuName = firstMenuName;
    }

    /**
     * The class has no setter for effectKey, so this returns whatever the field holds, which is
     * null by default.
     */
    public String getEffectKey() {
        return effectKey;
    }

    /**
     * Returns the stored array reference itself, so callers and this bean share the same array.
     */
    public String[] getSecondName() {
        return secondName;
    }

    public void setSecondName(String[] secondName) {
        this.secondName = secondName;
    }
}
