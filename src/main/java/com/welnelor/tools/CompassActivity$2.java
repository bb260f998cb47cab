/*
 * Click listener that opens its CompassActivity's share panel through the static callShowShare
 * bridge, because showShare is private.
 */
package com.welnelor.tools;

import android.view.View;

class CompassActivity$2 implements View.OnClickListener
{
  CompassActivity activity;

  CompassActivity$2(CompassActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    CompassActivity.callShowShare(this.activity);
  }
}
