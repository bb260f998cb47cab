/*
 * Full-screen image pager for choosing images. Lifecycle, view setup and back handling are native,
 * while the listener classes work on the package-private fields: dataList holds the items and
 * their isSelected flags, count the current page, ch_image_size the number picked here, and
 * isTagging which Bimp list the 9-image cap counts against.
 */
package com.easemob.chatuidemo.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;

import java.util.ArrayList;
import java.util.List;

public class ImageViewperActivity extends BaseActivity
{
  /**
   * Same key that ImageViewperActivity$4 writes as a literal when returning dataList.
   */
  public static final String EXTRA_IMAGE_LIST = "imagelist";
  private ImageView image;
  private ImageButton images_return;
  private MyPageAdapter adapter;
  private ViewPager viewPager;
  private ArrayList<View> listViews;
  private ViewPager.OnPageChangeListener pageChangeListener;
  private LayoutInflater inflater;
  private LinearLayout ll_chcek;
  List<ImageItem> dataList;
  RelativeLayout rl_top;
  RelativeLayout rl_bottom;
  TextView image_size;
  Button image_send;
  ImageView image_isselected;
  int ch_image_size;
  int count;
  boolean isTagging;
  private View item;

  // method bodies are bound at runtime by fixHelper
  static
  {
    fixHelper.fixfunc(new int[] { 2920, 2921, 2922, 2923, 2924 });
  }

  // accessors for the image view field
  static void access$5(ImageViewperActivity activity, ImageView image)
  {
    activity.image = image;
  }

  static ImageView access$6(ImageViewperActivity activity)
  {
    return activity.image;
  }

  public ImageViewperActivity()
  {
  }

  /**
   * Called by the selection click handler after every tap.
   */
  final native void changeText();

  private native void initView();

  @Override
  public native void onBackPressed();

  @Override
  protected native void onCreate(Bundle savedInstanceState);

  /**
   * Inner, not static, so each adapter holds its activity, which getOwner hands to
   * ImageViewperActivity$MyPageAdapter$1.
   */
  class MyPageAdapter extends PagerAdapter
  {
    private ArrayList<View> listViews;
    private int size;

    // method bodies are bound at runtime by fixHelper
    static
    {
      fixHelper.fixfunc(new int[] { 2794, 2795, 2796, 2797, 2798, 2799, 2800, 2801 });
    }

    public MyPageAdapter(ArrayList<View> listViews)
    {
      this.listViews = listViews;
      // Taken once from the list given here; adding views to that list afterwards does not change
      // size unless other code resets it.
      this.size = listViews.size();
    }

    // the activity that owns this adapter, for listeners created by it
    ImageViewperActivity getOwner()
    {
      return ImageViewperActivity.this;
    }

    @Override
    public native void destroyItem(View container, int position, Object object);

    @Override
    public native void finishUpdate(View container);

    @Override
    public native int getCount();

    @Override
    public native int getItemPosition(Object object);

    @Override
    public native Object instantiateItem(View container, int position);

    @Override
    public native boolean isViewFromObject(View view, Object object);

    public native void setListViews(ArrayList<View> listViews);
  }
}
