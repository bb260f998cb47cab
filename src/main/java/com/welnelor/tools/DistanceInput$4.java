/*
 * Click listener on the back button that closes its DistanceInput by calling finish.
 */
package com.welnelor.tools;

import android.view.View;

class DistanceInput$4 implements View.OnClickListener
{
  DistanceInput activity;

  DistanceInput$4(DistanceInput activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.finish();
  }
}
