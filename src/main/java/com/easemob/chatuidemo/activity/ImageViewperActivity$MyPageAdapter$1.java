/*
 * Shows or hides the top and bottom bars together, keyed on the top bar alone: 0 (VISIBLE) turns
 * both to 8 (GONE), any other state turns both visible.
 */
package com.easemob.chatuidemo.activity;

import android.view.View;

class ImageViewperActivity$MyPageAdapter$1
  implements View.OnClickListener
{
  final ImageViewperActivity.MyPageAdapter adapter;

  ImageViewperActivity$MyPageAdapter$1(ImageViewperActivity.MyPageAdapter adapter)
  {
    this.adapter = adapter;
  }

  public void onClick(View view)
  {
    if (this.adapter.getOwner().rl_top.getVisibility() == 0)
    {
      this.adapter.getOwner().rl_top.setVisibility(8);
      this.adapter.getOwner().rl_bottom.setVisibility(8);
      return;
    }
    this.adapter.getOwner().rl_top.setVisibility(0);
    this.adapter.getOwner().rl_bottom.setVisibility(0);
  }
}
