/*
 * Send handler: copies the pending paths from Bimp.imagemap into the list chosen by isTagging and
 * is_publish, adding each only while that list has fewer than 9 entries, then clears the map,
 * returns result code 1 and finishes.
 */
package com.easemob.chatuidemo.activity;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

class ImageViewperActivity$3
  implements View.OnClickListener
{
  final ImageViewperActivity owner;

  ImageViewperActivity$3(ImageViewperActivity activity)
  {
    this.owner = activity;
  }

  public void onClick(View view)
  {
    // Disabled at once so further taps do not rerun this handler before the activity finishes.
    this.owner.image_send.setClickable(false);
    ArrayList<String> list = new ArrayList<String>();
    Iterator<String> it = Bimp.imagemap.values().iterator();
    while (it.hasNext())
      list.add(it.next());
    for (int i = 0; i < list.size(); i++)
      if (this.owner.isTagging)
      {
        if (Bimp.tag_drr.size() < 9)
          Bimp.putTag_drr(list.get(i));
      }
      else if ((Bimp.drr.size() < 9) && (Bimp.is_publish))
        Bimp.drr.add(list.get(i));
      else if ((Bimp.my_drr.size() < 9) && (!Bimp.is_publish))
        Bimp.my_drr.add(list.get(i));
    Bimp.imagemap.clear();
    this.owner.setResult(1, this.owner.getIntent());
    this.owner.finish();
  }
}
