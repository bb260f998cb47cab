/*
 * Click listener that closes its CompassActivity by calling finish; initEvent attaches it to the
 * back button.
 */
package com.welnelor.tools;

import android.view.View;

class CompassActivity$3 implements View.OnClickListener
{
  CompassActivity activity;

  CompassActivity$3(CompassActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.finish();
  }
}
