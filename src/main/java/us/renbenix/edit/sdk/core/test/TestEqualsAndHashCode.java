/*
 * Instrumentation test case whose four test methods are native and run independently under JUnit.
 * Loading the class passes five ids to fixHelper.fixfunc.
 */
package us.renbenix.edit.sdk.core.test;

import android.test.InstrumentationTestCase;

import com.ali.fixHelper;

public class TestEqualsAndHashCode extends InstrumentationTestCase {
    static {
        fixHelper.fixfunc(new int[]{4579, 4580, 4581, 4582, 4583});
    }

    public native void testTextureEqual();

    public native void testTextureNotEqual();

    public native void testTexturePkgEqual();

    public native void testTexturePkgNotEqual();
}
