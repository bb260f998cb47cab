/*
 * Backs a ListView with SaisaiBean posts and keeps the list, the ListView, a per-instance size
 * pair, and fields for follow, like and bookmark flags and counts. getCount, getItem, getItemId,
 * getView and setImageAutoAdjust are native, so row building and image sizing are not written in
 * Java. The PersonSaisai click listeners in this package take this adapter and read its context
 * and list through package-private access.
 */
package com.alnetec.shaishai.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.alnetec.map.AsyncImageLoader;

import java.util.List;

public class PersonSaisaiAdapter extends BaseAdapter{
    static {
        fixHelper.fixfunc(new int[]{9006, 9007, 9008, 9009, 9010, 9011});
    }
    /**
     * Used by the comment, forward and photo listeners to start activities.
     */
    public Context context;
    private ViewHolder holder;
    private int width;
    private int height;
    ImageLoader imageLoader;

    /**
     * Kept by reference; the comment and forward listeners index into it with positions fixed when
     * they were created, so changing it without a refresh can point them at different posts.
     */
    List<com.alnetec.avtivity.bean.SaisaiBean>list;
    com.alnetec.avtivity.bean.SaisaiBean bean;
    private AsyncImageLoader asyncImageLoader;
    ListView listview;
    private String saisaiid;
    SharedPreferences preferences;
    String Usernamea,Usernameb;
    private int zans;
    private int zhuans;
    private int pins;

    private boolean isfollowing;
    private boolean iszan,iscang;

    public PersonSaisaiAdapter(Context context, List<com.alnetec.avtivity.bean.SaisaiBean>list, ListView listview,int width,int
            height){
        this.context = context;
        this.list = list;
        this.listview = listview;
        // Stored per instance, unlike the static size pair in OrderByTimeAdapter.
        this.width = width;
        this.height = height;
    }

    private native void setImageAutoAdjust(String photoKey);

    @Override
    public native int getCount();
    @Override
    public native Object getItem(int position);
    @Override
    public native long getItemId(int position);
    @Override
    public native View getView(int position, View convertView, ViewGroup parent);
    /**
     * Holds a row's image, time, date, count badge and location, plus the like, comment and
     * forward buttons and their containers.
     */
    class ViewHolder{
        ImageView imgs;
        TextView time;
        TextView date;
        public TextView img_count;
        TextView location;
        RadioButton zans;
        RadioButton pings;
        RadioButton zhuans;
        LinearLayout xingqing_zhuanfa_img;
        LinearLayout xingqing_dianzan_img;
        LinearLayout xingqing_pinglun_img;
        public RelativeLayout rl_img;
    }
}
