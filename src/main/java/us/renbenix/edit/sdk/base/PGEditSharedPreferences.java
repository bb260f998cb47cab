/*
 * Static helpers that read and write one private SharedPreferences file of edit settings. It holds
 * the menu mode, the selected effect, and flags for the HSL entry, the thin-face option and the
 * back tip. Each getter supplies its own default when the key is absent. Each writer commits
 * synchronously and returns whether the write succeeded. The flag writers each store only one
 * fixed value, so once set, no method here reverts that flag.
 */
package us.renbenix.edit.sdk.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.ali.fixHelper;

public class PGEditSharedPreferences {
    private static final String EDIT_EFFECT_INFO = "edit_effect_info";
    private static final String IS_USE_HIGH_FOR_THIN_FACE = "is_use_high_for_thin_face";
    private static final String IS_CHECKED_THIN_FACE = "is_checked_thin_face";
    private static final String IS_SHOW_HSL = "is_show_hsl";
    private static final String IS_CHECKED_HSL = "is_checked_hsl";
    private static final String IS_SHOW_BACK_TIP = "is_show_back_tip";
    private static final String SELECTED_EFFECT = "selected_effect";
    private static final String MENU_MODE = "menu_mode";
    private static final String GALLERY_SHOW_POSITION = "gallery_show_position";

    /**
     * Public and not final, and assigned in initMenuModes at class load (SINGLE is 1, MULTIPLE is
     * 2). Any code can change them, and readers see the current field values.
     */
    public static int MENU_MODE_MULTIPLE;
    public static int MENU_MODE_SINGLE;
    static {
        fixHelper.fixfunc(new int[]{6221, 1});
        // Runs during static initialization, so the mode values are set before any static method
        // of the class reads them.
        initMenuModes();
    }

    static void initMenuModes() {
        MENU_MODE_SINGLE = 1;
        MENU_MODE_MULTIPLE = 2;
    }

    public static int getEditMenuMode(final Context context) {
        // With no stored value the mode is MENU_MODE_MULTIPLE, which is 2 unless that field has
        // been changed.
        return getEditSharedPreferences(context).getInt(MENU_MODE, MENU_MODE_MULTIPLE);
    }

    public static SharedPreferences getEditSharedPreferences(final Context context) {
        // Every accessor goes through this one file name in MODE_PRIVATE, so all keys share one
        // preferences file readable only by this app.
        return context.getSharedPreferences(EDIT_EFFECT_INFO, Context.MODE_PRIVATE);
    }

    public static String getSelectedEffect(Context context) {
        // An absent key gives the empty string, not null.
        return getEditSharedPreferences(context).getString(SELECTED_EFFECT, "");
    }

    public static boolean hideHSL(Context context) {
        // Stores false under the key that isShowHSL reads with default true, so isShowHSL stays
        // true until this runs.
        return getEditSharedPreferences(context).edit().putBoolean(IS_SHOW_HSL, false).commit();
    }

    public static boolean isCheckedHSL(Context context) {
        return getEditSharedPreferences(context).getBoolean(IS_CHECKED_HSL, false);
    }

    public static boolean isCheckedThinFace(final Context context) {
        return getEditSharedPreferences(context).getBoolean(IS_CHECKED_THIN_FACE, false);
    }

    public static boolean isShowBackTip(Context context) {
        // Defaults to true; showedBackTip is the only writer here and it only stores false.
        return getEditSharedPreferences(context).getBoolean(IS_SHOW_BACK_TIP, true);
    }

    public static boolean isShowHSL(Context context) {
        return getEditSharedPreferences(context).getBoolean(IS_SHOW_HSL, true);
    }

    public static boolean isUseHighForThinFace(Context context) {
        // Defaults to true; useMiddleForThinFace is the only writer here and it only stores false.
        return getEditSharedPreferences(context).getBoolean(IS_USE_HIGH_FOR_THIN_FACE, true);
    }

    public static boolean saveCheckHSL(Context context) {
        // Only ever stores true, so isCheckedHSL turns true after the first successful call.
        return getEditSharedPreferences(context).edit().putBoolean(IS_CHECKED_HSL, true).commit();
    }

    public static boolean saveCheckThinFace(final Context context) {
        return getEditSharedPreferences(context).edit().putBoolean(IS_CHECKED_THIN_FACE, true).commit();
    }

    /**
     * Like every writer here it uses commit, which blocks the calling thread until the file is
     * written and returns false if the write fails.
     */
    public static boolean saveSelectedEffect(String selectedEffect, Context context) {
        return getEditSharedPreferences(context).edit().putString(SELECTED_EFFECT, selectedEffect).commit();
    }

    /**
     * Any int is stored as given; nothing checks that it equals MENU_MODE_SINGLE or
     * MENU_MODE_MULTIPLE.
     */
    public static boolean setEditMenuMode(final Context context, final int mode) {
        return getEditSharedPreferences(context).edit().putInt(MENU_MODE, mode).commit();
    }

    public static boolean showedBackTip(Context context) {
        return getEditSharedPreferences(context).edit().putBoolean(IS_SHOW_BACK_TIP, false).commit();
    }

    public static boolean useMiddleForThinFace(final Context context) {
        return getEditSharedPreferences(context).edit().putBoolean(IS_USE_HIGH_FOR_THIN_FACE, false).commit();
    }
}
