/*
 * Instrumentation test case with two native test methods; loading the class first calls
 * fixHelper.fixfunc with three ids.
 */
package us.renbenix.edit.sdk.core.test;

import android.test.InstrumentationTestCase;

import com.ali.fixHelper;

public class TestParamInstaller extends InstrumentationTestCase {
    static {
        fixHelper.fixfunc(new int[]{1688, 1689, 1690});
    }

    public native void testParamUnInstallAll();

    public native void testParamWithOutDispInfoInstall();
}
