/*
 * Click listener on the title that closes its DistanceInput by calling finish.
 */
package com.welnelor.tools;

import android.view.View;

class DistanceInput$3 implements View.OnClickListener
{
  DistanceInput activity;

  DistanceInput$3(DistanceInput activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.finish();
  }
}
