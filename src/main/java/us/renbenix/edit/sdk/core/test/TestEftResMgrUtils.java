/*
 * Four native test methods on top of TestEftResBase, each run on its own by JUnit. The static
 * block passes five ids to fixHelper.fixfunc.
 */
package us.renbenix.edit.sdk.core.test;

import com.ali.fixHelper;

public class TestEftResMgrUtils extends TestEftResBase {
    static {
        fixHelper.fixfunc(new int[]{531, 532, 533, 534, 535});
    }

    public native void testCreateEftResFolder();

    public native void testParseIndexJson();

    public native void testReadIndexJsonFailed();

    public native void testReadIndexJsonSucceed();
}
