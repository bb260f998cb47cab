package com.alnetec.information;

import android.widget.ListView;

import com.ali.fixHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Called when a pull on the search list finishes. onRefresh is native and gets only the list view.
 */
class RefreshListener implements PullToRefreshBase.OnRefreshListener<ListView>{
       SearchActivity activity;

       static {
               fixHelper.fixfunc(new int[]{2305, 2306});
       }

       RefreshListener(SearchActivity activity){
               this.activity = activity;        
        }
       public native void onRefresh(PullToRefreshBase<ListView> refreshView);
}
