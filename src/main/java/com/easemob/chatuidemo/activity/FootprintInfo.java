/*
 * Shows footprint posts in an XListView with pull refresh and pull loading off. onCreate reads the
 * "self" flag and "data" string from the intent, builds the list and SaisaiAdapter over savelist,
 * then starts FootprintInfo$2, whose run is native. Helpers reach the list view, adapter, list,
 * dialog, handler and date through the static access$ methods.
 */
package com.easemob.chatuidemo.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.chatuidemo.DemoApplication;
import com.renrizo.activity.R;
import com.alnetec.avtivity.bean.ShaiBeanAgain;
import com.alnetec.shaishai.util.SaisaiAdapter;
import com.alnetec.ui.XListView;

import java.util.ArrayList;
import java.util.List;

public class FootprintInfo extends BaseActivity
{
  private SaisaiAdapter saveAdapter;
  /**
   * Passed to the adapter and exposed to helpers through access$3.
   */
  private List<ShaiBeanAgain> savelist = new ArrayList();
  private boolean self;
  private LinearLayout layout;
  private XListView shaishai_list;
  private TextView tv_title_activity;
  int page = 0;
  int skip = 0;
  private String date;
  private ProgressDialog dialog;

  /**
   * Built on the main thread, so messages sent to it from other threads are handled there.
   */
  private Handler hanlder = new FootprintInfo$1(this);

  // accessors used by the handler, thread and listener classes
  static XListView access$1(FootprintInfo info)
  {
    return info.shaishai_list;
  }

  static String access$5(FootprintInfo info)
  {
    return info.date;
  }

  static SaisaiAdapter access$2(FootprintInfo info)
  {
    return info.saveAdapter;
  }

  static List access$3(FootprintInfo info)
  {
    return info.savelist;
  }

  static ProgressDialog access$0(FootprintInfo info)
  {
    return info.dialog;
  }

  static Handler access$4(FootprintInfo info)
  {
    return info.hanlder;
  }

  private void getONEDAYData()
  {
    // Each call starts a new thread; onCreate calls it once.
    new FootprintInfo$2(this).start();
  }

  private void initview()
  {
    this.shaishai_list = ((XListView)findViewById(R.id.shaishai_list));
    this.tv_title_activity = ((TextView)findViewById(R.id.tv_title_activity));
    this.tv_title_activity.setText("足迹");
    this.layout = ((LinearLayout)findViewById(R.id.title));
    Display display = getWindowManager().getDefaultDisplay();
    int width = display.getWidth();
    int height = display.getHeight();
    this.shaishai_list.setPullLoadEnable(false);
    this.shaishai_list.setPullRefreshEnable(false);
    // The adapter gets the screen width and height and whether the posts are someone else's (not
    // self). self must already be read from the intent, and onCreate runs initview after that.
    this.saveAdapter = new SaisaiAdapter(this, this.savelist, this.shaishai_list, width, height, !this.self);
    Log.e("", "self_istrue??" + this.self);
    this.shaishai_list.setAdapter(this.saveAdapter);
    this.layout.setOnClickListener(new FootprintInfo$3(this));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    DemoApplication.getInstance().AddActivity(this);
    setTopBackground();
    setContentView(R.layout.shaishai_listview);
    // Defaults to false when the extra is missing, which the adapter then receives as true.
    this.self = getIntent().getBooleanExtra("self", false);
    // The extra key is "data" but it is kept in date; null when absent, read by helpers through
    // access$5.
    this.date = getIntent().getStringExtra("data");
    initview();
    // Comes after initview so the list view, adapter and list are set before the thread can reach
    // them through the accessors.
    getONEDAYData();
  }
}
