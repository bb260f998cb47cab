package com.alnetec.information;

import android.widget.ListView;

import com.ali.fixHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Called when a pull on the news list or the search list finishes. onRefresh is native and gets
 * only the list view.
 */
class RefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    InformationActivity activity;
    SearchActivity searchActivity;

    static {
        fixHelper.fixfunc(new int[]{894, 895});
        fixHelper.fixfunc(new int[]{2305, 2306});
    }

    RefreshListener(InformationActivity activity) {
        this.activity = activity;
    }

    RefreshListener(SearchActivity activity) {
        this.searchActivity = activity;
    }

    native public void onRefresh(PullToRefreshBase<ListView> refreshView) ;
}
