/*
 * Click listener that addListener attaches to the activity's back ImageButton; onClick is native.
 */
package com.alnetec.part;

import android.view.View;

import com.ali.fixHelper;

class PartListActivity$4 implements View.OnClickListener {
  PartListActivity this$0;

  PartListActivity$4(PartListActivity activity) {
    this.this$0 = activity;
  }

  static {
    fixHelper.fixfunc(new int[]{13889, 13890});
  }

  @Override
  native public void onClick(View view);
}
