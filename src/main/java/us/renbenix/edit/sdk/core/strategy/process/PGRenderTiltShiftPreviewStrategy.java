/*
 * Replaces both processImage overloads of PGRenderFilterProcessStrategy, one for a PGEft and one
 * for an Object, with native methods. The class calls fixHelper.fixfunc with three ids when it
 * loads.
 */
package us.renbenix.edit.sdk.core.strategy.process;

import com.ali.fixHelper;

import us.renbenix.edit.sdk.core.model.PGEft;
import us.renbenix.edit.sdk.core.strategy.RendererMethodImpl;

public class PGRenderTiltShiftPreviewStrategy extends PGRenderFilterProcessStrategy{
	static {
		fixHelper.fixfunc(new int[]{5268, 5269, 5270});
	}

	public native boolean processImage(RendererMethodImpl sdkRender, PGEft eft);

	@Override
	public native boolean processImage(RendererMethodImpl sdkRender, Object obj);
}
