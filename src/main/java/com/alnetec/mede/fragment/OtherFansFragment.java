/*
 * Fragment that lists Attention items in an XListView through an AttentionAdapter, with an
 * empty-state layout and paging counters start and skipt. The listener classes OtherFansFragment$1
 * to $4 keep a reference to it and use the static access$N methods to read its private fields and
 * set start. access$6 lets them run the private getIsGz. Its GetDataTask carries only a pull-down
 * flag, and there is no search box or keyword state. Most behaviour is in native methods.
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
import com.alnetec.ui.XListView;
import com.melrodex.simple.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class OtherFansFragment extends BaseFragment implements AdapterView.OnItemClickListener {
	private View view;
	private LinearLayout ll_no_have_data;
	private XListView mListView;
	private RelativeLayout rl_new_mede_query;

	static {
		// Runs once at class load, before any native method of this class can be called.
		fixHelper.fixfunc(new int[]{10020, 10021, 10022, 10023, 10024, 10025, 10026, 10027, 10028, 10029});
	}

	// Accessors used by the separately compiled listener classes
	static XListView access$0(OtherFansFragment fragment) {
		return fragment.mListView;
	}

	static AttentionAdapter access$1(OtherFansFragment fragment) {
		return fragment.mAdapter;
	}

	/**
	 * Stores the given start unchanged; negative or overflowing values are not rejected here.
	 */
	static void access$2(OtherFansFragment fragment, int start) {
		fragment.start = start;
	}

	static int access$3(OtherFansFragment fragment) {
		return fragment.start;
	}

	/**
	 * Read-only from outside; nothing here writes skipt besides its initializer.
	 */
	static int access$4(OtherFansFragment fragment) {
		return fragment.skipt;
	}

	/**
	 * Returns the current handler, null until something assigns it.
	 */
	static Handler access$5(OtherFansFragment fragment) {
		return fragment.handler;
	}

	/**
	 * Gives the listener classes access to the private getIsGz.
	 */
	static void access$6(OtherFansFragment fragment) {
		fragment.getIsGz();
	}

	static LinearLayout access$7(OtherFansFragment fragment) {
		return fragment.ll_no_have_data;
	}

	@Nullable
	@Override
	public native View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState);

	@Override
	public native View getScrollableView();

	/**
	 * Takes no arguments and sets no Bundle, so a new instance relies on its field defaults.
	 */
	public static OtherFansFragment newInstance() {
		OtherFansFragment fragment = new OtherFansFragment();
		return fragment;
	}

	private AttentionAdapter mAdapter;
	/**
	 * Public and initially null, so any holder of the fragment can read or swap this list.
	 */
	public ArrayList<Attention> fans;

	/**
	 * Both counters begin at 0.
	 */
	private int skipt = 0;
	private int start = 0;

	private native void initData() ;

	private native void inlinster();

	public native void initView(View view);

	private native void getIsGz();

	private Handler handler;

	/**
	 * AsyncTask that yields a List of Attention. doInBackground runs on a worker thread, while
	 * onPreExecute and onPostExecute run on the UI thread.
	 */
	private class GetDataTask extends AsyncTask<Void, Void, List<Attention>> {

		private boolean isDropDown;// 是否下拉刷新
		private Context mContext;

		static {
			fixHelper.fixfunc(new int[]{8982, 8983, 8984, 8985, 8986, 8987});
		}

		/**
		 * An AsyncTask instance executes only once, so a new task with the wanted flag is built
		 * per load.
		 */
		public GetDataTask(Context context, boolean isDropDow) {
			mContext = context;
			this.isDropDown = isDropDow;
		}

		@Override
		protected native void onPreExecute();

		@Override
		protected native List<Attention> doInBackground(Void... params);

		@Override
		protected native void onPostExecute(List<Attention> result);

	}


	@Override
	public native void pullToRefresh();

	@Override
	public native void refreshComplete();

	/**
	 * The fragment is its own item click listener and receives calls only once registered on a
	 * list.
	 */
	@Override
	public native void onItemClick(AdapterView<?> parent, View itemView, int position, long id);

}
