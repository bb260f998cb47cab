/*
 * Click listener that routes the back button through the activity's back handling, which simply
 * finishes the screen.
 */
package com.alnetec.webview;

import android.view.View;

class NiaoBiWebActivity$1
  implements View.OnClickListener
{
  NiaoBiWebActivity activity;

  NiaoBiWebActivity$1(NiaoBiWebActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    activity.onBackPressed();
  }
}
