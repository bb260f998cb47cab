/*
 * Pull-event listener for PartListActivity's list. onPullEvent receives the view, the pull State
 * and the Mode giving the direction, and it is declared native.
 */
package com.alnetec.part;

import android.widget.ListView;

import com.ali.fixHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PartListActivity$2 implements PullToRefreshBase.OnPullEventListener<ListView> {
  PartListActivity this$0;

  PartListActivity$2(PartListActivity activity) {
    this.this$0 = activity;
  }

  static {
    fixHelper.fixfunc(new int[]{13979, 13980});
  }

  @Override
  native public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state,
      PullToRefreshBase.Mode direction);
}
