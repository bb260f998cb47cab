/*
 * Click listener that addListener attaches to the back button; it keeps the owning activity in
 * this$0, and onClick is a native method.
 */
package com.alnetec.part;

import android.view.View;

import com.ali.fixHelper;

class SearchLeaderActivity$1
  implements View.OnClickListener
{
  SearchLeaderActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[]{7821, 7822});
  }

  SearchLeaderActivity$1(SearchLeaderActivity activity)
  {
    this.this$0 = activity;
  }

  @Override
  public native void onClick(View view);
}
