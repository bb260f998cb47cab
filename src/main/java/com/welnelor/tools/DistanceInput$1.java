/*
 * Handles the height button: plays the click sound from the first pool, then starts DistanceReady
 * with the typed height passed as the raw, unparsed string extra peopleHeight, so an empty field
 * arrives there as an empty string.
 */
package com.welnelor.tools;

import android.content.Intent;
import android.view.View;

class DistanceInput$1 implements View.OnClickListener
{
  DistanceInput activity;

  DistanceInput$1(DistanceInput activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    DistanceInput.getSp(this.activity).play(DistanceInput.getMusic1(this.activity), 1.0F, 1.0F, 0, 0, 1.0F);
    String peopleHeight = DistanceInput.getEdittext(this.activity).getText().toString();
    Intent intent = new Intent(this.activity, DistanceReady.class);
    intent.putExtra("peopleHeight", peopleHeight);
    this.activity.startActivity(intent);
  }
}
