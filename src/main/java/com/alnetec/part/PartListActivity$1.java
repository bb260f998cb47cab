/*
 * Refresh listener for the PullToRefreshListView of a PartListActivity. The list calls onRefresh
 * with itself as argument, and the method is native.
 */
package com.alnetec.part;

import android.widget.ListView;

import com.ali.fixHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PartListActivity$1 implements PullToRefreshBase.OnRefreshListener<ListView> {
  PartListActivity this$0;

  PartListActivity$1(PartListActivity activity) {
    this.this$0 = activity;
  }

  static {
    fixHelper.fixfunc(new int[]{13686, 13687});
  }

  @Override
  native public void onRefresh(PullToRefreshBase<ListView> refreshView);
}
