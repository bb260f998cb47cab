/*
 * Refresh and load-more listener for an XListView, tied to one ShaiFragment; both callbacks are
 * native, and the static block calls fixHelper.fixfunc.
 */
package com.alnetec.mede.fragment;

import com.ali.fixHelper;
import com.alnetec.ui.XListView;

class ShaiFragment$3 implements XListView.IXListViewListener {
  ShaiFragment this$0;

  ShaiFragment$3(ShaiFragment fragment) {
    this.this$0 = fragment;
  }

  static {
    fixHelper.fixfunc(new int[]{2355, 2356, 2357});
  }

  @Override
  native public void onRefresh();

  @Override
  native public void onLoadMore();
}
