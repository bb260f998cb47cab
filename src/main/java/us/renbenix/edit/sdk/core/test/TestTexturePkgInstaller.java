/*
 * Instrumentation test case with two native test methods; loading the class first calls
 * fixHelper.fixfunc with three ids.
 */
package us.renbenix.edit.sdk.core.test;

import android.test.InstrumentationTestCase;

import com.ali.fixHelper;

public class TestTexturePkgInstaller extends InstrumentationTestCase {
    static {
        fixHelper.fixfunc(new int[]{6445, 6446, 6447});
    }

    public native void testTexturePkgInstall();

    public native void testTexturePkgUnInstallAll();
}
