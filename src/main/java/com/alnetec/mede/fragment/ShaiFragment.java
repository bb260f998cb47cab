/*
 * Fragment that shows ShaiBeanAgain items in an XListView backed by a SaisaiAdapter. onCreateView
 * inflates fragment_shai_shai, then runs initView and then initData on the new view. Pages arrive
 * through the inner GetDataTask. Its onPostExecute sends a page to the adapter's drop-down or
 * pull-up method, chosen by the flag the task was built with, and then calls refreshComplete. The
 * fragment's Handler is a ShaiFragment$1 made during construction with this fragment as its owner.
 */
package com.alnetec.mede.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ali.fixHelper;
import com.alnetec.R;
import com.alnetec.avtivity.bean.ShaiBeanAgain;
import com.alnetec.shaishai.util.SaisaiAdapter;
import com.alnetec.ui.XListView;
import com.melrodex.simple.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ShaiFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private View view;
    private XListView mListView;
    private SaisaiAdapter mAdapter;

    static {
        // Runs once, when the class is initialized and before newInstance or any constructor can
        // run, passing a fixed int array to fixHelper.fixfunc.
        fixHelper.fixfunc(new int[]{17416, 17417, 17418, 17419, 17420, 17421, 17422, 17423, 17424});
    }

    /**
     * Returns a new fragment with no arguments Bundle attached.
     */
    public static ShaiFragment newInstance() {
        ShaiFragment shaiFragment = new ShaiFragment();
        return shaiFragment;
    }

    private int start = 1;
    private int skipt = 10;
    private LinearLayout ll_no_have_data;
    private ArrayList<ShaiBeanAgain> listsb;
    private RelativeLayout rl_new_mede_query;

    public ShaiFragment() {
    }
    private void initData() {
    }

    private void inlinster() {
    }

    /**
     * Built in the field initializer, so the Handler binds to the Looper of the thread that
     * constructs the fragment.
     */
    private Handler handler = new ShaiFragment$1(this);


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A null parent means the root's layout_* attributes get no LayoutParams from the
        // container; the view is kept in the view field and returned.
        view = inflater.inflate(R.layout.fragment_shai_shai, null);
        initView(view);
        initData();

        return view;
    }

    @Override
    public View getScrollableView() {
        // Returns null, so the base fragment gets no scrollable view from this fragment.
        return null;
    }

    public void initView(View v) {
    }

    @Override
    public void pullToRefresh() {

    }

    @Override
    public void refreshComplete() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Loads one page of ShaiBeanAgain items off the main thread. isDropDown, fixed at
     * construction, picks how onPostExecute merges the page into mAdapter.
     */
    private class GetDataTask extends AsyncTask<Void, Void, List<ShaiBeanAgain>> {
        private boolean isDropDown;
        private Context mContext;

        public GetDataTask(Context cx, boolean isDropDown) {
            super();
            this.mContext = cx;
            this.isDropDown = isDropDown;
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected List<ShaiBeanAgain> doInBackground(Void... params) {

            return null;
        }

        @Override
        protected void onPostExecute(List<ShaiBeanAgain> result) {
            // A null result returns before the adapter is touched, and refreshComplete is not
            // called in that case.
            if (null == result) return;

            // true, the refresh case, goes to addDropDownPage; false goes to addPullUpPage.
            if (isDropDown) {// 刷新

                mAdapter.addDropDownPage(result);
            } else {

                mAdapter.addPullUpPage(result);
            }

            // Runs after either merge, on the main thread, where onPostExecute executes.
            refreshComplete();
        }
    }
}
