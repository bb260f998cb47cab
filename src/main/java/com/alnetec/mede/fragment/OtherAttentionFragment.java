/*
 * Fragment that lists Attention items in an XListView through an AttentionAdapter. It keeps the
 * loaded items in the private attentions list and pages with the start and skipt counters.
 * OtherAttentionFragment$1, a Handler, and $2, the list's refresh and load-more listener, keep a
 * reference to it and use the static access$N methods to reach its private fields. It has no
 * search box, and its GetDataTask carries only a pull-down flag. The bodies of its lifecycle,
 * loading and click methods are native.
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

public class OtherAttentionFragment extends BaseFragment implements AdapterView.OnItemClickListener {

	private View view;
	private XListView mListView;
	private LinearLayout ll_no_have_data;
	private RelativeLayout rl_new_mede_query;

	static {
		// Runs once at class load, before any of the native methods can be called.
		fixHelper.fixfunc(new int[]{10214, 10215, 10216, 10217, 10218, 10219, 10220, 10221, 10222});
	}

	// Accessors used by the separately compiled listener classes
	static XListView access$0(OtherAttentionFragment fragment) {
		return fragment.mListView;
	}

	/**
	 * Stores any int as given; nothing here checks the value.
	 */
	static void access$1(OtherAttentionFragment fragment, int start) {
		fragment.start = start;
	}

	static int access$2(OtherAttentionFragment fragment) {
		return fragment.start;
	}

	/**
	 * skipt can only be read from outside; no accessor writes it.
	 */
	static int access$3(OtherAttentionFragment fragment) {
		return fragment.skipt;
	}

	static Handler access$4(OtherAttentionFragment fragment) {
		return fragment.handler;
	}

	/**
	 * Returns the fragment's own list, not a copy, so a caller that adds or clears items changes
	 * this fragment's data. It is null until assigned.
	 */
	static ArrayList access$5(OtherAttentionFragment fragment) {
		return fragment.attentions;
	}

	static LinearLayout access$6(OtherAttentionFragment fragment) {
		return fragment.ll_no_have_data;
	}

	static AttentionAdapter access$7(OtherAttentionFragment fragment) {
		return fragment.mAdapter;
	}


	@Nullable
	@Override
	public native View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState);

	@Override
	public native View getScrollableView();

	/**
	 * No arguments and no Bundle, so each instance starts from its field defaults.
	 */
	public static OtherAttentionFragment newInstance() {
		OtherAttentionFragment fragment = new OtherAttentionFragment();
		return fragment;
	}

	private AttentionAdapter mAdapter;
	private ArrayList<Attention> attentions;

	/**
	 * Paging counters, both 0 for a new instance.
	 */
	private int skipt = 0;
	private int start = 0;

	private native void initData() ;

	private native void inlinster();

	public native void initView(View view);

	private Handler handler;

	/**
	 * AsyncTask that loads a List of Attention off the UI thread and hands it to onPostExecute on
	 * the UI thread.
	 */
	private class GetDataTask extends AsyncTask<Void, Void, List<Attention>> {
		private boolean isDropDown;// 是否下拉刷新
		private Context mContext;

		static {
			fixHelper.fixfunc(new int[]{8753, 8754, 8755, 8756, 8757, 8758});
		}

		/**
		 * The flag is fixed for this task, and each AsyncTask instance can execute only once, so
		 * every reload builds a new task.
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
	 * Called only if this fragment is registered as the list's item click listener.
	 */
	@Override
	public native void onItemClick(AdapterView<?> parent, View view, int position, long id);

}
