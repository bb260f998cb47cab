/*
 * Toggles selection of the image on the current page (owner.count). Deselecting clears the flag,
 * lowers ch_image_size and removes its path from Bimp.imagemap; selecting does the reverse, but
 * only while the images already stored plus ch_image_size stay under 9, counted in tag_drr when
 * tagging, drr when publishing, my_drr otherwise.
 */
package com.easemob.chatuidemo.activity;

import android.view.View;

import com.renrizo.activity.R;

class ImageViewperActivity$2
  implements View.OnClickListener
{
  final ImageViewperActivity owner;

  ImageViewperActivity$2(ImageViewperActivity activity)
  {
    this.owner = activity;
  }

  public void onClick(View view)
  {
    if (this.owner.dataList.get(this.owner.count).isSelected)
    {
      this.owner.dataList.get(this.owner.count).isSelected = false;
      this.owner.image_isselected.setImageResource(R.drawable.ssdk_oks_classic_check_default);
      ImageViewperActivity activity = this.owner;
      activity.ch_image_size = (-1 + activity.ch_image_size);
      Bimp.imagemap.remove(this.owner.dataList.get(this.owner.count).imagePath);
    }
    else if ((Bimp.tag_drr.size() + this.owner.ch_image_size < 9) && (this.owner.isTagging))
    {
      // Example: tag_drr holding 6 and ch_image_size 2 gives 8 < 9, so this selects and
      // ch_image_size becomes 3; a later tap on an unselected page gives 9 and selects nothing.
      this.owner.dataList.get(this.owner.count).isSelected = true;
      this.owner.image_isselected.setImageResource(R.drawable.ssdk_oks_classic_check_checked);
      ImageViewperActivity activity = this.owner;
      activity.ch_image_size = (1 + activity.ch_image_size);
      Bimp.imagemap.put(this.owner.dataList.get(this.owner.count).imagePath, this.owner.dataList.get(this.owner.count).imagePath);
    }
    else if ((Bimp.drr.size() + this.owner.ch_image_size < 9) && (Bimp.is_publish) && (!this.owner.isTagging))
    {
      // Reached only when not tagging, so a full tag_drr never falls into this branch or the next.
      this.owner.dataList.get(this.owner.count).isSelected = true;
      this.owner.image_isselected.setImageResource(R.drawable.ssdk_oks_classic_check_checked);
      ImageViewperActivity activity = this.owner;
      activity.ch_image_size = (1 + activity.ch_image_size);
      Bimp.imagemap.put(this.owner.dataList.get(this.owner.count).imagePath, this.owner.dataList.get(this.owner.count).imagePath);
    }
    else if ((Bimp.my_drr.size() + this.owner.ch_image_size < 9) && (!Bimp.is_publish) && (!this.owner.isTagging))
    {
      this.owner.dataList.get(this.owner.count).isSelected = true;
      this.owner.image_isselected.setImageResource(R.drawable.ssdk_oks_classic_check_checked);
      ImageViewperActivity activity = this.owner;
      activity.ch_image_size = (1 + activity.ch_image_size);
      Bimp.imagemap.put(this.owner.dataList.get(this.owner.count).imagePath, this.owner.dataList.get(this.owner.count).imagePath);
    }
    // Runs even when no branch changed anything, so it follows every tap.
    this.owner.changeText();
  }
}
