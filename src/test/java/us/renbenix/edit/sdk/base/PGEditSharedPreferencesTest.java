/*
 * Checks the edit settings helper against a fresh app. It first checks each getter's default, then
 * that each setter changes what its getter returns. It also checks that the menu mode is stored as
 * an int under menu_mode in the edit_effect_info preferences file.
 */
package us.renbenix.edit.sdk.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PGEditSharedPreferencesTest {

    /** The edit settings start at their defaults and are kept in "edit_effect_info". */
    @Test
    public void editSettingsAreKept() {
        Context context = RuntimeEnvironment.getApplication();
        // The defaults are multiple menu mode, HSL and back tip shown, and HSL not checked.
        assertEquals(PGEditSharedPreferences.MENU_MODE_MULTIPLE, PGEditSharedPreferences.getEditMenuMode(context));
        assertTrue(PGEditSharedPreferences.isShowHSL(context) && PGEditSharedPreferences.isShowBackTip(context));
        assertFalse(PGEditSharedPreferences.isCheckedHSL(context));

        PGEditSharedPreferences.setEditMenuMode(context, PGEditSharedPreferences.MENU_MODE_SINGLE);
        PGEditSharedPreferences.saveSelectedEffect("lighting", context);
        // hideHSL flips isShowHSL, and saveCheckHSL flips isCheckedHSL.
        PGEditSharedPreferences.hideHSL(context);
        PGEditSharedPreferences.saveCheckHSL(context);
        PGEditSharedPreferences.useMiddleForThinFace(context);

        SharedPreferences file = context.getSharedPreferences("edit_effect_info", Context.MODE_PRIVATE);
        // The file is read directly to pin down the stored key and value, with single mode stored
        // as 1.
        assertEquals(1, file.getInt("menu_mode", 0));
        assertEquals("lighting", PGEditSharedPreferences.getSelectedEffect(context));
        assertFalse(PGEditSharedPreferences.isShowHSL(context));
        assertTrue(PGEditSharedPreferences.isCheckedHSL(context));
        // useMiddleForThinFace turns off the high thin face option.
        assertFalse(PGEditSharedPreferences.isUseHighForThinFace(context));
    }
}
