/*
 * Implements IPGRenderProcessStrategy with two native processImage overloads, one taking any
 * Object and one a List of PGEft, each given a RendererMethodImpl and returning a boolean.
 */
package us.renbenix.edit.sdk.core.strategy.process;

import com.ali.fixHelper;

import java.util.List;

import us.renbenix.edit.sdk.core.model.PGEft;
import us.renbenix.edit.sdk.core.strategy.RendererMethodImpl;

public class PGRenderBatchProcessStrategy implements IPGRenderProcessStrategy {
    static {
        // Runs once when the class is loaded, before either native method can be called.
        fixHelper.fixfunc(new int[]{8808, 8809, 8810});
    }

    @Override
    public native boolean processImage(RendererMethodImpl sdkRender, Object obj);

    public native boolean processImage(RendererMethodImpl sdkRender, List<PGEft> list);
}
