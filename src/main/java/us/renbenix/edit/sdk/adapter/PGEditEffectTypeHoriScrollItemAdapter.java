/*
 * Adapter for a horizontal scroll list. It extends the base scroll-item adapter, keeps a Context
 * and a click listener given through its two setters, and overrides the base adapter's initView
 * hook, which receives the scroll view, a context and an item position.
 */
package us.renbenix.edit.sdk.adapter;

import android.content.Context;
import android.view.View;

import com.ali.fixHelper;

import us.renbenix.edit.sdk.base.widget.BaseHoriScrollItemAdapter;
import us.renbenix.edit.sdk.base.widget.LinearHoriScrollView;

public class PGEditEffectTypeHoriScrollItemAdapter extends BaseHoriScrollItemAdapter {
    /**
     * Set through setContext; no constructor assigns it.
     */
    private Context mContext;
    private View.OnClickListener mOnItemViewClickListener;

    static {
        // Runs once when the class loads, before any method of the class can be called.
        fixHelper.fixfunc(new int[]{8842, 8843, 8844, 8845});
    }

    public native void setContext(Context context);

    public native void setOnItemViewClickListener(View.OnClickListener onClickListener);

    @Override
    public native View initView(final LinearHoriScrollView linear, final Context context, final int position);
}
