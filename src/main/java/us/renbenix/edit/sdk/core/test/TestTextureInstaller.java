/*
 * Instrumentation test case with two native test methods; loading the class first calls
 * fixHelper.fixfunc with three ids.
 */
package us.renbenix.edit.sdk.core.test;

import android.test.InstrumentationTestCase;

import com.ali.fixHelper;

public class TestTextureInstaller extends InstrumentationTestCase {
    static {
        fixHelper.fixfunc(new int[]{958, 959, 960});
    }

    public native void testTextureInstall();

    public native void testTextureUnInstallAll();
}
