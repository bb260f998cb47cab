/*
 * Instrumentation test case whose single test method is native; fixHelper.fixfunc receives two ids
 * when the class loads.
 */
package us.renbenix.edit.sdk.core.test;

import android.test.InstrumentationTestCase;

import com.ali.fixHelper;

public class TestEftPkgDispInfoLoader extends InstrumentationTestCase {
    static {
        fixHelper.fixfunc(new int[]{1313, 1314});
    }

    public native void testEftPkgDispInfoLoad();
}
