package com.alnetec.information;

import android.widget.ListView;

import com.ali.fixHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    InformationActivity activity;

    static {
        fixHelper.fixfunc(new int[]{894, 895});
    }

    RefreshListener(InformationActivity activity) {
        this.activity = activity;
    }

    native public void onRefresh(PullToRefreshBase<ListView> refreshView) ;
}
