/*
 * Builds the two-level edit menu from the firstMenu and secondMenu enums, and exposes one shared
 * instance whose effect-opacity methods are native. getEditMenusBeanArray walks every firstMenu
 * value in declaration order. It drops modules that PGEditSDK reports as disabled for the context,
 * and on one device model it also drops tilt-shift. Each kept module gets a PGEditMenuBean whose
 * child list is built from that module's getChildArray.
 */
package us.renbenix.edit.sdk.base.manager;

import android.content.Context;
import android.os.Build;

import com.ali.fixHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import us.renbenix.edit.sdk.base.PGEditSDK;
import us.renbenix.edit.sdk.base.bean.PGEditCropMenuBean;
import us.renbenix.edit.sdk.base.bean.PGEditLightzoneEnhanceMenuBean;
import us.renbenix.edit.sdk.base.bean.PGEditLightzoneMenuBean;
import us.renbenix.edit.sdk.base.bean.PGEditMenuBean;
import us.renbenix.edit.sdk.base.bean.PGEditTiltShiftMenuBean;
import us.renbenix.edit.sdk.base.config.firstMenu;
import us.renbenix.edit.sdk.base.config.secondMenu;

public class PGEditEffectDataManager {

    // 必须先注册热修复方法, 再创建单例
    static {
        fixHelper.fixfunc(new int[]{2609, 2610, 2611, 2612});
    }
    
    /**
     * Built eagerly during class initialization, after the block above, so every getInstance call
     * returns this same object.
     */
    private static PGEditEffectDataManager DATA_MANAGER = new PGEditEffectDataManager();

    private Map mEffectMap;
    
    private PGEditEffectDataManager() {
    }
    
    public static PGEditEffectDataManager getInstance() {
        return DATA_MANAGER;
    }

    public native void init();

    public native int getEffectOpacity(String effect, int key);

    public native void setEffectOpacity(String effect, int key);
    
    /***
     * 获取编辑菜单
     * 
     * @param context 上下文
     * @return 菜单数据
     */
    public static List<PGEditMenuBean> getEditMenusBeanArray(Context context) {
        List<PGEditMenuBean> result = new ArrayList<PGEditMenuBean>();

        for (firstMenu module : firstMenu.values()) {

            // A disabled module is skipped before any bean is made, so it has no entry at all in
            // the result.
            if (!PGEditSDK.instance().isFunctionEnable(module.getKey(), context)) {
                continue;
            }

            // Only when the model string is exactly SM-T210 is tilt-shift left out. Calling equals
            // on the literal also copes with a null model.
            if ("SM-T210".equals(Build.MODEL)) {
                if (module == firstMenu.tiltshiftClass) {
                    continue;
                }
            }

            if (module == null) {
                continue;
            }
            // 一级菜单
            PGEditMenuBean pgEditMenuBean = new PGEditMenuBean(context);
            // The parent is added before its children are built, so a module whose child array is
            // null still appears, but with no child list set.
            result.add(pgEditMenuBean);
            pgEditMenuBean.setEffect(module);
            // 二级菜单
            List<PGEditMenuBean> secondsConfigsList = new ArrayList<PGEditMenuBean>();

            secondMenu[] array = module.getChildArray();
            if (array == null) {
                continue;
            }

            // Null children are skipped, so the list can be shorter than the array. For example,
            // an array of three with one null yields two beans.
            for (int i = 0; i < array.length; ++i) {
                if (array[i] == null) {
                    continue;
                }
                PGEditMenuBean secondsConfig = null;
                // The bean subclass depends on the parent module. Under lightzone, only the
                // enhance child gets the enhance bean type, and every other child gets the plain
                // lightzone type.
                if (module == firstMenu.lightzoneClass) {
                    if (array[i] == secondMenu.enhance) {
                        secondsConfig = new PGEditLightzoneEnhanceMenuBean(context);
                    } else {
                        secondsConfig = new PGEditLightzoneMenuBean(context);
                    }
                } else if (module == firstMenu.cropClass) {
                    secondsConfig = new PGEditCropMenuBean(context);
                } else if (module == firstMenu.tiltshiftClass) {
                    secondsConfig = new PGEditTiltShiftMenuBean(context);
                } else {
                    secondsConfig = new PGEditMenuBean(context);
                }

                secondsConfigsList.add(secondsConfig);
                secondsConfig.setEffect(array[i]);
            }
            
            pgEditMenuBean.setChildList(secondsConfigsList);
        }

        return result;
    }
}
