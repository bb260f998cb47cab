/*
 * Abstract Fragment that also acts as a ScrollableHelper container and makes subclasses supply the
 * refreshComplete and pullToRefresh hooks.
 */
package com.melrodex.simple;

import android.support.v4.app.Fragment;

import com.melrodex.ScrollableHelper;

public abstract class BaseFragment extends Fragment implements ScrollableHelper.ScrollableContainer {

    //刷新完成
    public abstract void refreshComplete();

    //下拉刷新
    public abstract void pullToRefresh();
}
