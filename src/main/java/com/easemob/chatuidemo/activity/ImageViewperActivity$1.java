/*
 * Page-change listener that records the shown page in owner.count, which the selection handler
 * relies on, and refreshes the page counter and the check icon from that item's isSelected flag.
 */
package com.easemob.chatuidemo.activity;

import android.support.v4.view.ViewPager;

import com.renrizo.activity.R;

class ImageViewperActivity$1
  implements ViewPager.OnPageChangeListener
{
  final ImageViewperActivity owner;

  ImageViewperActivity$1(ImageViewperActivity activity)
  {
    this.owner = activity;
  }

  public void onPageScrollStateChanged(int state)
  {
  }

  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
  }

  public void onPageSelected(int position)
  {
    this.owner.count = position;
    // Position is zero-based, so page 0 of 5 images reads "1/5".
    this.owner.image_size.setText(position + 1 + "/" + this.owner.dataList.size());
    if (this.owner.dataList.get(position).isSelected)
    {
      this.owner.image_isselected.setImageResource(R.drawable.ssdk_oks_classic_check_checked);
      return;
    }
    this.owner.image_isselected.setImageResource(R.drawable.ssdk_oks_classic_check_default);
  }
}
