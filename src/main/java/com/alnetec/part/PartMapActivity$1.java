/*
 * Click listener that addListener sets on PartMapActivity's back ImageButton; onClick is native.
 */
package com.alnetec.part;

import android.view.View;

import com.ali.fixHelper;

class PartMapActivity$1 implements View.OnClickListener {
  PartMapActivity this$0;

  PartMapActivity$1(PartMapActivity activity) {
    this.this$0 = activity;
  }

  static {
    fixHelper.fixfunc(new int[]{10292, 10293});
  }

  @Override
  native public void onClick(View view);
}
