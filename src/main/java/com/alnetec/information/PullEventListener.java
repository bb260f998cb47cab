package com.alnetec.information;

import android.widget.ListView;

import com.ali.fixHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullEventListener implements PullToRefreshBase.OnPullEventListener<ListView> {

    InformationActivity activity;

    static {
        fixHelper.fixfunc(new int[]{945, 946});
    }

    PullEventListener(InformationActivity activity) {
        this.activity = activity;
    }

    native public void onPullEvent(PullToRefreshBase<ListView> refreshView, 
    		PullToRefreshBase.State state, PullToRefreshBase.Mode direction) ;
}
