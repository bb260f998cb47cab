/*
 * Click listener that closes the owning web screen when its back button is tapped.
 */
package com.alnetec.webview;

import android.view.View;

class GgWebActivity$1
  implements View.OnClickListener
{
  final GgWebActivity activity;

  GgWebActivity$1(GgWebActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    this.activity.finish();
  }
}
