/*
 * Item-click listener set on the contacts list in onCreate; onItemClick is native, and this$0 is
 * the activity it acts on through the activity's static access$ methods.
 */
package com.easemob.chatuidemo.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;

class AddressActivity$2
  implements AdapterView.OnItemClickListener
{
  AddressActivity this$0;

  // method bodies are bound at runtime by fixHelper
  static
  {
    fixHelper.fixfunc(new int[] { 642, 643 });
  }

  AddressActivity$2(AddressActivity activity)
  {
    this.this$0 = activity;
  }

  @Override
  public native void onItemClick(AdapterView<?> parent, View view, int position, long id);
}
