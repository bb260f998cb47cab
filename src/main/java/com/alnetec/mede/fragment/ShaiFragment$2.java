/*
 * Receives SaisaiAdapter's not-available callback for the ShaiFragment held in this$0;
 * onNotAvailable(int, String) is native, with no Java body.
 */
package com.alnetec.mede.fragment;

import com.ali.fixHelper;
import com.alnetec.shaishai.util.SaisaiAdapter;

class ShaiFragment$2 implements SaisaiAdapter.NotAvailableLinster {
  ShaiFragment this$0;

  ShaiFragment$2(ShaiFragment fragment) {
    this.this$0 = fragment;
  }

  static {
    fixHelper.fixfunc(new int[]{2362, 2363});
  }

  @Override
  native public void onNotAvailable(int n, String message);
}
