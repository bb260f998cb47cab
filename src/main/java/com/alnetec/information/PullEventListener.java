package com.alnetec.information;

import android.widget.ListView;

import com.ali.fixHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Receives each pull-state change and its direction for the news list or the search list; the
 * handler is a native method.
 */
class PullEventListener implements PullToRefreshBase.OnPullEventListener<ListView> {

    InformationActivity activity;
    SearchActivity searchActivity;

    static {
        fixHelper.fixfunc(new int[]{945, 946});
        fixHelper.fixfunc(new int[]{2139, 2140});
    }

    PullEventListener(InformationActivity activity) {
        this.activity = activity;
    }

    PullEventListener(SearchActivity activity) {
        this.searchActivity = activity;
    }

    native public void onPullEvent(PullToRefreshBase<ListView> refreshView, 
    		PullToRefreshBase.State state, PullToRefreshBase.Mode direction) ;
}
