/*
 * Refresh and load-more listener for an XListView, bound to one ZanFragment; both methods are
 * native, and the static block calls fixHelper.fixfunc.
 */
package com.alnetec.mede.fragment;

import com.ali.fixHelper;
import com.alnetec.ui.XListView;

class ZanFragment$2 implements XListView.IXListViewListener {
  ZanFragment this$0;

  ZanFragment$2(ZanFragment fragment) {
    this.this$0 = fragment;
  }

  static {
    fixHelper.fixfunc(new int[]{8939, 8940, 8941});
  }

  @Override
  native public void onRefresh();

  @Override
  native public void onLoadMore();
}
