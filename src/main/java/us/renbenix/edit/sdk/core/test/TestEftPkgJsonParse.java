/*
 * Test case built on TestEftResBase whose setUp, tearDown, helper and two test methods are all
 * native. JUnit calls setUp before each test and tearDown after it.
 */
package us.renbenix.edit.sdk.core.test;

import com.ali.fixHelper;

public class TestEftPkgJsonParse extends TestEftResBase {
    /**
     * Instance state the native setUp, helper and tests can share within one test run.
     */
    private String mTestEftJsonContent;

    static {
        fixHelper.fixfunc(new int[]{7758, 7759, 7760, 7761, 7762, 7763});
    }

    private native void prepareEftTestJson();

    @Override
    protected native void setUp();

    @Override
    protected native void tearDown();

    public native void testEftPkgJsonParse();

    public native void testEftPkgUsageParse();
}
