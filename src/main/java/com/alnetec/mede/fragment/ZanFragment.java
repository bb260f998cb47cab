/*
 * Fragment that lists Personal_ZanlistBeans entries in an XListView through a ZanListAdapter.
 * onCreateView inflates fragment_zan and runs initView, initData and then inlinster, in that
 * order. Pages come from the inner GetDataTask. On the main thread its onPostExecute merges a page
 * with addDropDownPage or addPullUpPage, chosen by the task's isDropDown flag, and then calls
 * refreshComplete. A ZanFragment$1 Handler is created with each fragment instance.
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
import com.alnetec.avtivity.bean.Personal_ZanlistBeans;
import com.alnetec.shaishai.util.ZanListAdapter;
import com.alnetec.ui.XListView;
import com.melrodex.simple.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ZanFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private View view;
    private XListView mListView;
    private ZanListAdapter mAdapter;

    static {
        // Runs once at class initialization, before any instance exists, handing a fixed int array
        // to fixHelper.fixfunc.
        fixHelper.fixfunc(new int[]{10881, 10882, 10883, 10884, 10885, 10886, 10887, 10888, 10889});
    }

    /**
     * Returns a new fragment with no arguments Bundle set.
     */
    public static ZanFragment newInstance() {
        ZanFragment zanFragment = new ZanFragment();
        return zanFragment;
    }

    private int start = 1;
    private int skipt = 10;
    private LinearLayout ll_no_have_data;
    private RelativeLayout rl_new_mede_query;
    private ArrayList<Personal_ZanlistBeans> zanlistBeans;

    public ZanFragment() {
    }

    private void initData() {
    }

    private void inlinster() {
    }

    /**
     * Created in a field initializer, so this Handler uses the Looper of the thread constructing
     * the fragment.
     */
    private Handler handler = new ZanFragment$1(this);


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the root's layout_* attributes are not applied from any container.
        view = inflater.inflate(R.layout.fragment_zan, null);
        initView(view);
        initData();

        // inlinster runs last, after the view has been inflated and passed to initView, and after
        // initData.
        inlinster();
        return view;
    }

    @Override
    public View getScrollableView() {
        // Returns null, so no scrollable view is exposed to the base fragment.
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
     * Fetches one page of Personal_ZanlistBeans in the background; isDropDown, set in the
     * constructor, decides how the page is merged into mAdapter.
     */
    private class GetDataTask extends AsyncTask<Void, Void, List<Personal_ZanlistBeans>> {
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
        protected List<Personal_ZanlistBeans> doInBackground(Void... params) {

            return null;
        }

        @Override
        protected void onPostExecute(List<Personal_ZanlistBeans> result) {
            // With a null result the method returns early: the adapter is untouched and
            // refreshComplete is skipped.
            if (null == result) return;

            // true, the refresh case, prepends through addDropDownPage; false goes to
            // addPullUpPage.
            if (isDropDown) {// 刷新

                mAdapter.addDropDownPage(result);
            } else {

                mAdapter.addPullUpPage(result);
            }

            refreshComplete();
        }
    }
}
