package com.alnetec.information;

import android.widget.ListView;

import com.ali.fixHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Receives each pull-state change and its direction for the search list; the handler is a native
 * method.
 */
class PullEventListener implements PullToRefreshBase.OnPullEventListener<ListView>{
       SearchActivity activity;

       static {
               fixHelper.fixfunc(new int[]{2139, 2140});
       }

       PullEventListener(SearchActivity activity){
               this.activity = activity;
        }
       public native void onPullEvent(PullToRefreshBase<ListView> refreshView,
                       PullToRefreshBase.State state, PullToRefreshBase.Mode direction);
}
