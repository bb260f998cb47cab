/*
 * Backs a ListView with SaisaiBean posts and holds the list, the ListView, a size pair and a
 * delete Handler, all of which the listeners in this package reach through package-private fields.
 * getCount, getItem, getItemId, getView and setImageAutoAdjust are native, so their logic is not
 * written in Java. A delete starts in MeSaisaiDeleteDialogListener and runs its request on a
 * worker thread in MeSaisaiDeleteRunnable. The reply then comes back through handler, which runs
 * on the thread whose Looper was current when the adapter was constructed.
 */
package com.alnetec.shaishai.util;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.lidroid.xutils.BitmapUtils;
import com.alnetec.map.AsyncImageLoader;

import java.util.List;

/**
 * Adapter for the user's own posts. A row is deleted through MeSaisaiDeleteHandler, which removes
 * the post's row only after the server confirms.
 */
public class MeSaisaiAdapter extends BaseAdapter{
    static {
        // Runs once at class initialization, before any instance of the adapter exists.
        fixHelper.fixfunc(new int[]{3016, 3017, 3018, 3019, 3020, 3021});
    }
    /**
     * Read directly by the delete dialog, the delete handler and the photo listener to build
     * dialogs, show toasts and start activities.
     */
    public Context context;
    private ViewHolder holder;
    private int width;
    private int height;
    ImageLoader imageLoader;
    private BitmapUtils utils;
    /**
     * Kept by reference, not copied, so the delete handler's removals shrink the caller's list as
     * well.
     */
    List<com.alnetec.avtivity.bean.SaisaiBean>list;
    /**
     * MeSaisaiDeleteRunnable posts each server reply here from its worker thread.
     */
    Handler handler;
    com.alnetec.avtivity.bean.SaisaiBean bean;
    AsyncImageLoader asyncImageLoader;
    /** Set by the delete button to the row whose delete was confirmed last. */
    int deleteposition;
    ListView listview;
    public MeSaisaiAdapter(Context context, List<com.alnetec.avtivity.bean.SaisaiBean>list, ListView listview,int width,int
            height){
        this.context = context;
        this.list = list;
        this.listview = listview;
        this.width = width;
        this.height = height;
        // The no-argument Handler binds to the constructing thread's Looper, so building the
        // adapter on a thread without a Looper throws.
        handler = new MeSaisaiDeleteHandler(this);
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
    class ViewHolder{
        TextView date;
        ImageView imgs;
        TextView time;
        TextView img_count;
        Button delete;
        RelativeLayout rl_img;
    }

}
