/*
 * Click handler for the DistanceReady input button, reaching the outer activity through
 * Listener.getReady. When FLAG is set it plays the click, starts HeightReady with the height
 * string, the distance and the pitch, then finishes DistanceReady so back skips it; otherwise it
 * plays the error sound and shows a short toast.
 */
package com.welnelor.tools;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class DistanceReady$Listener$1 implements View.OnClickListener
{
  final DistanceReady.Listener listener;

  DistanceReady$Listener$1(DistanceReady.Listener listener)
  {
    this.listener = listener;
  }

  @Override
  public void onClick(View view)
  {
    if (this.listener.getReady().FLAG)
    {
      this.listener.getReady().sp.play(this.listener.getReady().music1, 1.0F, 1.0F, 0, 0, 1.0F);
      Intent intent = new Intent(this.listener.getReady(), HeightReady.class);
      intent.putExtra("peopleHeight", this.listener.getReady().peopleHeight);
      intent.putExtra("distance", this.listener.getReady().dis);
      intent.putExtra("degFu", this.listener.getReady().degFu);
      this.listener.getReady().startActivity(intent);
      this.listener.getReady().finish();
    }
    else
    {
      this.listener.getReady().sp1.play(this.listener.getReady().music2, 1.0F, 1.0F, 0, 0, 1.0F);
      Toast.makeText(this.listener.getReady(), "角度错误..", 0).show();
    }
  }
}
