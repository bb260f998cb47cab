/*
 * Instrumentation test case with a native setUp, one test and a native tearDown, which JUnit runs
 * in that order. mZipPaths is the field all three can reach.
 */
package us.renbenix.edit.sdk.core.test;

import android.test.InstrumentationTestCase;

import com.ali.fixHelper;

import java.util.List;

public class TestEftResMgr extends InstrumentationTestCase {
    private List<String> mZipPaths;

    static {
        fixHelper.fixfunc(new int[]{8035, 8036, 8037, 8038});
    }

    @Override
    public native void setUp();

    public native void testBatchInstall();

    @Override
    public native void tearDown();
}
