/*
 * Fragment that lists Attention items in an XListView through an AttentionAdapter, with a search
 * EditText, a clear icon and an empty-state layout. Paging state is held in start and skipt, and
 * the search text in keywords. The listener classes FansFragment$1 to $7 each keep a reference to
 * this fragment and use the static access$N methods to read or change its private fields. access$7
 * lets them run getIsGz. Loading goes through the inner GetDataTask, which records whether a run
 * is a pull-down refresh and whether it is a query. Almost all behaviour sits in native methods.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ali.fixHelper;
import com.alnetec.ui.XListView;
import com.melrodex.simple.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class FansFragment extends BaseFragment implements AdapterView.OnItemClickListener {

	private View view;
	private LinearLayout ll_no_have_data;
	private EditText query;
	private XListView mListView;
	private ImageView clear_edit;

	static {
		// The static block runs once, when the class is loaded, before any native method below can
		// be called.
		fixHelper.fixfunc(new int[]{15912, 15913, 15914, 15915, 15916, 15917, 15918, 15919, 15920, 15921});
	}

	// Accessors used by the separately compiled listener classes
	static XListView access$0(FansFragment fragment) {
		return fragment.mListView;
	}

	static AttentionAdapter access$1(FansFragment fragment) {
		return fragment.mAdapter;
	}

	/**
	 * Stores any int as given, including negative values. No bounds check is made here.
	 */
	static void access$2(FansFragment fragment, int start) {
		fragment.start = start;
	}

	static int access$3(FansFragment fragment) {
		return fragment.start;
	}

	/**
	 * No accessor writes skipt, so the listener classes can only read it.
	 */
	static int access$4(FansFragment fragment) {
		return fragment.skipt;
	}

	static String access$5(FansFragment fragment) {
		return fragment.keywords;
	}

	/**
	 * Hands out whatever handler holds at call time, which is null until it is assigned.
	 */
	static Handler access$6(FansFragment fragment) {
		return fragment.handler;
	}

	/**
	 * The only route by which the listener classes can trigger the private getIsGz.
	 */
	static void access$7(FansFragment fragment) {
		fragment.getIsGz();
	}

	static LinearLayout access$8(FansFragment fragment) {
		return fragment.ll_no_have_data;
	}

	static EditText access$9(FansFragment fragment) {
		return fragment.query;
	}

	static ImageView access$10(FansFragment fragment) {
		return fragment.clear_edit;
	}

	/**
	 * Accepts any string, including null; no trimming or validation happens here.
	 */
	static void access$11(FansFragment fragment, String keywords) {
		fragment.keywords = keywords;
	}

	@Nullable
	@Override
	public native View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState);

	@Override
	public native View getScrollableView();

	/**
	 * Takes no arguments and sets no Bundle, so every instance starts from the field defaults
	 * declared below.
	 */
	public static FansFragment newInstance() {
		FansFragment fragment = new FansFragment();
		return fragment;
	}

	private AttentionAdapter mAdapter;
	/**
	 * Public, unlike the rest of the state, so any code that holds the fragment can read or
	 * replace this list. It is null until assigned.
	 */
	public ArrayList<Attention> fans;

	/**
	 * Both paging counters start at 0 for each new instance.
	 */
	private int skipt = 0;
	private int start = 0;

	private native void initData() ;

	private native void inlinster();

	public native void initView(View view);

	private native void getIsGz();

	private Handler handler;

	/**
	 * Starts null; it is changed only through access$11 or the native methods.
	 */
	private String keywords;


	/**
	 * AsyncTask that produces a List of Attention. onPreExecute runs on the UI thread,
	 * doInBackground on a worker thread, and onPostExecute back on the UI thread with that list as
	 * result.
	 */
	private class GetDataTask extends AsyncTask<Void, Void, List<Attention>> {

		private boolean isDropDown;// 是否下拉刷新
		private boolean isQuery;
		private Context mContext;

		static {
			fixHelper.fixfunc(new int[]{6560, 6561, 6562, 6563, 6564, 6565});
		}

		/**
		 * Both flags are fixed per task, and an AsyncTask instance may execute only once, so each
		 * load needs a new task.
		 */
		public GetDataTask(Context context, boolean isDropDow, boolean isQuer) {
			mContext = context;
			this.isDropDown = isDropDow;
			this.isQuery = isQuer;
		}

		@Override
		protected native void onPreExecute();

		@Override
		protected native List<Attention> doInBackground(Void... params);

		@Override
		protected native void onPostExecute(List<Attention> result);

	}

	/**
	 * Overrides from BaseFragment, with pullToRefresh paired with the completion callback
	 * refreshComplete.
	 */
	@Override
	public native void pullToRefresh();

	@Override
	public native void refreshComplete();


	/**
	 * The fragment is its own item click listener, so it receives these calls only once it is
	 * registered on a list.
	 */
	@Override
	public native void onItemClick(AdapterView<?> parent, View itemView, int position, long id);


}
