/*
 * Comparator that orders PGEftDispInfo objects by ascending eft_disp_id; it keeps a reference to
 * its PGParamDispInfo owner.
 */
package us.renbenix.edit.sdk.core.model;

import com.ali.fixHelper;

import java.util.Comparator;

class PGParamDispInfo$1
  implements Comparator
{
  PGParamDispInfo owner;

  static
  {
    fixHelper.fixfunc(new int[]{2558, 2559});
  }

  PGParamDispInfo$1(PGParamDispInfo owner)
  {
    this.owner = owner;
  }

  @Override
  public int compare(Object first, Object second)
  {
    PGEftDispInfo ad = (PGEftDispInfo) first;
    PGEftDispInfo ad1 = (PGEftDispInfo) second;
    // Compares the ids rather than subtracting them, so extreme ids cannot overflow; for example,
    // 5 against 3 returns 1.
    if (ad.eft_disp_id > ad1.eft_disp_id)
      return 1;
    if (ad.eft_disp_id == ad1.eft_disp_id)
      return 0;
    return -1;
  }
}
