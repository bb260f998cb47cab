/*
 * A FrameLayout whose child-adding calls and three setters (a colour int, a Drawable, a show flag)
 * are all native methods; the Java side only passes construction straight to FrameLayout and calls
 * fixHelper.fixfunc once, when the class is initialized, before any instance exists.
 */
package us.renbenix.edit.sdk.base.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ali.fixHelper;

public class EffectTypeMaskView extends FrameLayout {

    static {
        // Registers the natively patched methods of this class
        fixHelper.fixfunc(new int[]{34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44});
    }

    public EffectTypeMaskView(Context paramContext) {
        super(paramContext);
    }

    public EffectTypeMaskView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
    }

    public EffectTypeMaskView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
    }

    /**
     * These are all five public addView overloads of ViewGroup, so every public way of adding a
     * child goes through a native override rather than FrameLayout's own code.
     */
    @Override
    public native void addView(View paramView);

    @Override
    public native void addView(View paramView, int paramInt);

    @Override
    public native void addView(View paramView, int paramInt, ViewGroup.LayoutParams paramLayoutParams);

    @Override
    public native void addView(View paramView, int paramInt1, int paramInt2);

    @Override
    public native void addView(View paramView, ViewGroup.LayoutParams paramLayoutParams);

    public native void setEffectTypeBackgroundColor(int paramInt);

    public native void setNormalMaskBackgroudDrawable(Drawable paramDrawable);

    public native void showEffectTypeMask(boolean paramBoolean);
}
