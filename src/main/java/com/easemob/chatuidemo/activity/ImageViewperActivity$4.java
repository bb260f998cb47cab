/*
 * Hands the whole dataList, with each item's isSelected flag, back to the caller under "imagelist"
 * with result code 2, then finishes.
 */
package com.easemob.chatuidemo.activity;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

class ImageViewperActivity$4
  implements View.OnClickListener
{
  final ImageViewperActivity owner;

  ImageViewperActivity$4(ImageViewperActivity activity)
  {
    this.owner = activity;
  }

  public void onClick(View view)
  {
    Intent intent = this.owner.getIntent();
    intent.putExtra("imagelist", (Serializable)this.owner.dataList);
    this.owner.setResult(2, intent);
    this.owner.finish();
  }
}
