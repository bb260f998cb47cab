/*
 * Click listener that opens DistanceInput's share panel through its static callShowShare bridge,
 * because showShare is private.
 */
package com.welnelor.tools;

import android.view.View;

class DistanceInput$2 implements View.OnClickListener
{
  DistanceInput activity;

  DistanceInput$2(DistanceInput activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    DistanceInput.callShowShare(this.activity);
  }
}
