/*
 * Activity that lists Event records in a PullToRefreshListView through a PartlistAdapter. It fills
 * the BaActivity hooks: initResource gives the layout, initComponent finds the views and attaches
 * the adapter, addListener installs four listeners, and initData starts the first GetDataTask.
 * Each GetDataTask asks HttpHelper.getMeEvents for a page for the current HX id. Back on the main
 * thread it passes the page to addDropDownPage or addPullUpPage, then ends the list's refreshing
 * state.
 */
package com.alnetec.part;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.ali.fixHelper;
import com.easemob.chatuidemo.DemoApplication;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.alnetec.R;
import com.alnetec.authentication.activity.BaActivity;
import com.alnetec.part.util.Event;
import com.alnetec.part.util.HttpHelper;
import com.alnetec.part.util.PartlistAdapter;

import java.util.List;

public class PartListActivity extends BaActivity {
    private PullToRefreshListView mListView;
    private PartlistAdapter mAdapter;
    /**
     * Integer codes for a refresh and a load-more pull, kept alongside mPullDirection.
     */
    private static final int REFRESHING = 0;
    private static final int LOAD_MORE  = 1;
    private int mPullDirection;
    private int skipt = 10;
    /**
     * start begins at 1 and is sent only for load-more requests; refresh requests send 0.
     */
    private int start = 1;
    private ImageButton recharge_ib_back;

    private List<Event> mEvents;
    private LinearLayout ll_partlist_no_have_data;

    static {
        // Runs once at class initialization, before any activity instance, passing a fixed int
        // array to fixHelper.fixfunc.
        fixHelper.fixfunc(new int[]{9038, 9039, 9040, 9041, 9042});
    }

    @Override
    public void initComponent() {
        mListView = (PullToRefreshListView) findViewById(R.id.lv_partlist);
        recharge_ib_back = (ImageButton) findViewById(R.id.recharge_ib_back);
        // The adapter gets mEvents as it stands here and the HX id from DemoApplication, and must
        // exist before setAdapter.
        mAdapter = new PartlistAdapter(mEvents, DemoApplication.getInstance().getHXId(), this);
        mListView.setAdapter(mAdapter);
    }

    @Override
    public int initResource() {
        return R.layout.activity_part_list;
    }

    @Override
    public void addListener() {
        // addListener dereferences mListView and recharge_ib_back, so it needs initComponent to
        // have run first.
        mListView.setOnPullEventListener(new PartListActivity$2(this));

        mListView.setOnRefreshListener(new PartListActivity$1(this));

        mListView.setOnItemClickListener(new PartListActivity$3(this));

        recharge_ib_back.setOnClickListener(new PartListActivity$4(this));
    }

    /** The first page of the user's events. */
    @Override
    public void initData() {
        // isDropDown true: doInBackground asks for offset 0 and onPostExecute uses
        // addDropDownPage.
        new GetDataTask(this, true).execute();
    }


    /**
     * Loads one page on a worker thread; isDropDown picks both the request offset and the merge.
     * Example: with start 1, new GetDataTask(ctx, false) requests offset 1 and then calls
     * addPullUpPage.
     */
    private class GetDataTask extends AsyncTask<Void, Void, List<Event>> {
        private Context mContext;
        private boolean isDropDown;
        public GetDataTask(Context context, boolean isDropDown) {
            this.mContext = context;
            this.isDropDown = isDropDown;
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected List<Event> doInBackground(Void... params) {
            // A refresh reads the first page; a load-more reads from start, which the pull
            // listeners move on.
            return HttpHelper.getMeEvents(PartListActivity.this, DemoApplication.getInstance().getHXId(),
                    isDropDown ? 0 : start);
        }

        @Override
        protected void onPostExecute(List<Event> result) {
            // A null result leaves the adapter unchanged and only ends the refreshing state.
            if ( null == result) {
                mListView.onRefreshComplete();
                return;
            }

            // Both branches reach onRefreshComplete, so the pull indicator stops whichever way the
            // page was merged.
            if (isDropDown) {// 刷新

                mAdapter.addDropDownPage(result);
            } else {

                mAdapter.addPullUpPage(result);
            }

            mListView.onRefreshComplete();
        }



    }

}
