/*
 * Click listener that closes its CompassActivity by calling finish when the attached view is
 * tapped.
 */
package com.welnelor.tools;

import android.view.View;

class CompassActivity$1 implements View.OnClickListener
{
  CompassActivity activity;

  CompassActivity$1(CompassActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.finish();
  }
}
