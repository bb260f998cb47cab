/*
 * Fragment that lists Event items in an XListView through a PartlistAdapter, with an empty-state
 * layout and paging counters start and skipt. PartFragment$1, a Handler, $2, the refresh and
 * load-more listener, and $3, the item click listener, keep a reference to it. They reach its
 * private fields through the static access$N methods, which also expose the mEvents list and the
 * username string for reading. Loading goes through the inner GetDataTask, which carries only a
 * pull-down flag. The method bodies beyond the accessors and the factory are native.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ali.fixHelper;
import com.alnetec.part.util.Event;
import com.alnetec.part.util.PartlistAdapter;
import com.alnetec.ui.XListView;
import com.melrodex.simple.BaseFragment;

import java.util.List;

public class PartFragment extends BaseFragment {
	private List<Event> mEvents;
	private LinearLayout ll_no_have_data;
	private RelativeLayout rl_new_mede_query;
	private XListView mListView;
	private View view;

	static {
		// Runs once at class load, before any native method can be called.
		fixHelper.fixfunc(new int[]{10688, 10689, 10690, 10691, 10692, 10693, 10694, 10695});
	}

	// Accessors used by the separately compiled listener classes
	static XListView access$0(PartFragment fragment) {
		return fragment.mListView;
	}

	/**
	 * Sets start to any int given, without checks.
	 */
	static void access$1(PartFragment fragment, int start) {
		fragment.start = start;
	}

	static int access$2(PartFragment fragment) {
		return fragment.start;
	}

	static int access$3(PartFragment fragment) {
		return fragment.skipt;
	}

	/**
	 * Username can only be read from outside; no accessor writes it, and it is null until
	 * assigned.
	 */
	static String access$4(PartFragment fragment) {
		return fragment.username;
	}

	static Handler access$5(PartFragment fragment) {
		return fragment.handler;
	}

	/**
	 * Returns the fragment's own event list, not a copy, so changes made by a caller show up here.
	 */
	static List access$6(PartFragment fragment) {
		return fragment.mEvents;
	}

	static LinearLayout access$7(PartFragment fragment) {
		return fragment.ll_no_have_data;
	}

	static PartlistAdapter access$8(PartFragment fragment) {
		return fragment.mAdapter;
	}

	@Nullable
	@Override
	public native View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState);

	@Override
	public native View getScrollableView();

	/**
	 * No arguments or Bundle, so every instance starts from its field defaults.
	 */
	public static PartFragment newInstance() {
		PartFragment fragment = new PartFragment();
		return fragment;
	}

	private PartlistAdapter mAdapter;

	/**
	 * Paging counters, both 0 for a new instance.
	 */
	private int skipt = 0;
	private int start = 0;

	private native void initData();

	private native void inlinster();

	public native void initView(View view);

	private Handler handler;

	/**
	 * AsyncTask returning a List of Event. The list is built on a worker thread and passed to
	 * onPostExecute on the UI thread.
	 */
	private class GetDataTask extends AsyncTask<Void, Void, List<Event>> {

		private boolean isDropDown;// 是否下拉刷新
		private Context mContext;

		static {
			fixHelper.fixfunc(new int[]{23361, 23362, 23363, 23364, 23365, 23366});
		}

		/**
		 * Each AsyncTask instance runs only once, so a reload needs a new task carrying the flag
		 * it wants.
		 */
		public GetDataTask(Context context, boolean isDropDow) {
			mContext = context;
			this.isDropDown = isDropDow;
		}

		@Override
		protected native void onPreExecute();

		@Override
		protected native List<Event> doInBackground(Void... params);

		@Override
		protected native void onPostExecute(List<Event> result);

	}

	private String username;
	/**
	 * Overrides from BaseFragment. There is no onItemClick here, because PartFragment$3 handles
	 * item clicks.
	 */
	@Override
	public native void pullToRefresh();

	@Override
	public native void refreshComplete();

}
