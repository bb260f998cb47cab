/*
 * Profile screen activity whose lifecycle, click, tab and pager callbacks are all declared native,
 * leaving the Java class mostly as view and data fields. The activity is its own click listener
 * and ViewPager page-change listener. CommonFragementPagerAdapter serves pages straight from the
 * shared static fragmentList, both for lookup and for count. A class-level static block registers
 * an int list with fixHelper.fixfunc when the class loads.
 */
package com.easemob.chatuidemo.activity;

import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.renrizo.ACache;
import com.alnetec.authentication.activity.Ba2Activity;
import com.alnetec.avtivity.bean.Personal_MessageBean;
import com.alnetec.mede.fragment.AttentionFragment;
import com.alnetec.mede.fragment.CollectFragment;
import com.alnetec.mede.fragment.CommentFragment;
import com.alnetec.mede.fragment.FansFragment;
import com.alnetec.mede.fragment.ZanFragment;
import com.alnetec.util.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.melrodex.ScrollableLayout;
import com.melrodex.simple.BaseFragment;

import java.util.List;

/**
 * 个人中心
  */
public class NewMedeActivity extends Ba2Activity
        implements View.OnClickListener, ViewPager.OnPageChangeListener {
    /**
     * The five fragments and the list are static, so they belong to the class and are shared by
     * every instance of this activity rather than owned by one.
     */
    private static AttentionFragment attentionFragment;
    private static CollectFragment collectFragment;
    private static CommentFragment commentFragment;
    private static FansFragment fansFragment;
    /**
     * Must be filled before the pager queries the adapter, since getItem and getCount read it
     * directly. getItem casts each entry to a support Fragment.
     */
    private static List<BaseFragment> fragmentList;
    private static ZanFragment zanFragment;
    private int currentTabIndex;
    private String get;
    private Handler handler;
    private float hearderMaxHeight;
    private int index;
    private LinearLayout ll_mede_niaobi;
    private LinearLayout ll_mede_partlist;
    private LinearLayout ll_mede_youwo;
    private LinearLayout ll_new_mede_hearder;
    private LinearLayout ll_new_mede_rz;
    private ACache mCache;
    public Button[] mTabs;
    private float maxScrollHeight;
    private float maxTitleBjHeight;
    private TextView new_mede_hxid;
    private TextView new_mede_niaobi_count;
    private TextView new_mede_nick;
    private TextView new_mede_part_count;
    private ImageView new_mede_rz;
    private ImageView new_mede_rz_no;
    private TextView new_mede_shaishai_count;
    private ScrollableLayout new_mede_sl_root;
    private View new_mede_title_bj;
    private CircleImageView new_mede_touxiang;
    private TextView new_mede_tv_title;
    private ViewPager new_mede_vp_scroll;
    private Personal_MessageBean person_data;
    private RelativeLayout rl_mede_qd;
    private RelativeLayout rl_mede_return;
    private RelativeLayout rl_mede_seting;
    private RelativeLayout rl_new_mede_titlesettop;

    /**
     * Non-static inner listener, so each instance holds its enclosing activity. Its onClick is
     * native, and its own static block passes fixHelper.fixfunc a separate int list.
     */
    class OnClickListenerImpl implements View.OnClickListener {

        @Override
        public native void onClick(View view);

        static {
            fixHelper.fixfunc(new int[]{10529, 10530});
        }
    }

    /**
     * FragmentPagerAdapter keeps each created fragment attached through the given FragmentManager
     * instead of destroying it when paged away.
     */
    public class CommonFragementPagerAdapter extends FragmentPagerAdapter {
        public CommonFragementPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        /**
         * Position runs from 0 to getCount() minus one. For example, with five fragments, position
         * 4 returns the last list entry.
         */
        public Fragment getItem(int position) {
            return (Fragment) fragmentList.get(position);
        }

        /**
         * Reads the size live from the static list, so resizing the list changes the page count.
         * ViewPager expects notifyDataSetChanged after such a change.
         */
        public int getCount() {
            return fragmentList.size();
        }

        static {
            fixHelper.fixfunc(new int[]{25937, 25938, 25939});
        }
    }

    /**
     * Native lifecycle hook that Android calls each time the activity becomes visible.
     */
    protected native void onStart();

    public native int initResource();

    public native void initComponent();

    public native void addListener();

    public native void initData();

    private native void presonInfo();

    /**
     * Handles clicks for views that use the activity itself as listener, separately from
     * OnClickListenerImpl.
     */
    public native void onClick(View view);

    public native void onTabClicked(View view);

    /**
     * In these ViewPager callbacks, i is the page position, f the fraction scrolled past it (0 to
     * 1) and i2 the same offset in pixels.
     */
    public native void onPageScrolled(int i, float f, int i2);

    public native void onPageSelected(int i);

    /**
     * Receives one of ViewPager's idle, dragging or settling scroll states.
     */
    public native void onPageScrollStateChanged(int i);

    private native DisplayImageOptions getOptions();

    static {
        // Runs once at class load, before onStart or any other method here, handing
        // fixHelper.fixfunc a fixed list of thirteen ints.
        fixHelper.fixfunc(new int[]{23419, 23420, 23421, 23422, 23423, 23424, 23425, 23426, 23427, 23428, 23429, 23430,
                23431});
    }
}
