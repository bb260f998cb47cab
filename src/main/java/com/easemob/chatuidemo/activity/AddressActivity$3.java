/*
 * Search-box text watcher registered in onCreate of AddressActivity; all three callbacks are
 * native, and this$0 is the activity whose adapter, list view and keyboard hiding they can reach
 * through its access$ methods.
 */
package com.easemob.chatuidemo.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.ali.fixHelper;

class AddressActivity$3
  implements TextWatcher
{
  AddressActivity this$0;

  // method bodies are bound at runtime by fixHelper
  static
  {
    fixHelper.fixfunc(new int[] { 677, 678, 679, 680 });
  }

  AddressActivity$3(AddressActivity activity)
  {
    this.this$0 = activity;
  }

  @Override
  public native void afterTextChanged(Editable editable);

  @Override
  public native void beforeTextChanged(CharSequence text, int start, int count, int after);

  @Override
  public native void onTextChanged(CharSequence text, int start, int before, int count);
}
