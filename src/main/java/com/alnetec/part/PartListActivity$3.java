/*
 * Item-click listener that addListener installs on PartListActivity's list; onItemClick takes the
 * usual parent, view, position and id, and is native.
 */
package com.alnetec.part;

import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;

class PartListActivity$3 implements AdapterView.OnItemClickListener {
  PartListActivity this$0;

  PartListActivity$3(PartListActivity activity) {
    this.this$0 = activity;
  }

  static {
    fixHelper.fixfunc(new int[]{14020, 14021});
  }

  @Override
  native public void onItemClick(AdapterView<?> parent, View view, int position, long id);
}
