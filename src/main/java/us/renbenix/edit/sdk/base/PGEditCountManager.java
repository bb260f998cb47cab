/*
 * Static counting hooks for the editor, keyed by first- and second-level menu entries, item names
 * and effect names. Most return nothing and take at most one argument. The two photo-effect
 * methods are the only ones with work shown: each builds a label array by joining
 * first_menu.name() and each effect name with an underscore. All methods are package-private
 * except countSavePhotoEffects, which is public.
 */
package us.renbenix.edit.sdk.base;

import com.ali.fixHelper;

import us.renbenix.edit.sdk.base.config.firstMenu;
import us.renbenix.edit.sdk.base.config.secondMenu;

/**
 * 统计记录类
 */
public class PGEditCountManager {
    static {
        fixHelper.fixfunc(new int[]{7230, 1});
    }

    /**
     * A null name skips the check entirely.
     */
    static void countEffectItemClick(String name) {
        if (name != null) {
            name.equals("");
        }
    }

    static void countTextureItemClick(secondMenu second_menu) {
    }

    static void countTiltShiftItemClick(secondMenu second_menu) {
    }

    static void countRotateItemClick(secondMenu second_menu) {
    }

    static void countCropItemClick(secondMenu second_menu) {
    }

    static void countAdjustItemClick(secondMenu second_menu) {
    }

    static void countMenuClick(firstMenu first_menu) {
    }

    static void countBackFirstForQuit() {
    }

    static void countBackFirstForKeyBack() {
    }

    static void countBackBottomClick() {
    }

    static void countReplaceEffectClick() {
    }

    /**
     * A null effects_names does nothing. An empty array yields an empty label array without
     * touching first_menu. A non-empty array with a null first_menu throws NullPointerException.
     */
    static void countMakePhotoEffects(final firstMenu first_menu,
                                      final String[] effects_names) {
        if (effects_names != null) {
            String[] effects_all_name = new String[effects_names.length];
            for (int i = 0; i < effects_names.length; i++) {
                // The char '_' is appended as text because the left side is already a String, so a
                // first_menu.name() of A with effects {x, y} gives the labels A_x and A_y.
                effects_all_name[i] = first_menu.name() + '_' + effects_names[i];
            }
        }
    }

    /**
     * Same labelling as countMakePhotoEffects, with the same null and empty handling.
     */
    public static void countSavePhotoEffects(final firstMenu first_menu,
                                             final String[] effects_names) {
        if (effects_names != null) {
            String[] effects_all_name = new String[effects_names.length];
            for (int i = 0; i < effects_names.length; i++) {
                effects_all_name[i] = first_menu.name() + '_' + effects_names[i];
            }
        }
    }
}
