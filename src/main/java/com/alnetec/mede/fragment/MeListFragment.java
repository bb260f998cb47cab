/*
 * Each subclass supplies an endpoint, a row type, a row list and an adapter over that list.
 * onCreateView builds the XListView and starts a first refresh. load fetches a page on a
 * background thread and posts the reply to handler, which parses it with Gson into rows(), records
 * the page's skip in start, turns load-more on only after a full page, and notifies the adapter.
 * start is shared between the handler and onLoadMore.
 */
package com.alnetec.mede.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.easemob.chatuidemo.DemoApplication;
import com.google.gson.Gson;
import com.melrodex.simple.BaseFragment;
import com.renrizo.HttpUtil.HeadHttpUtils;
import com.alnetec.ui.XListView;

import java.io.IOException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A tab of the profile centre that lists one of my lists from the server, 10 rows a page: pull to
 * refresh starts again, the footer loads the next page.
 */
abstract class MeListFragment<T> extends BaseFragment implements XListView.IXListViewListener {
	private static final int LIMIT = 10;
	private XListView listView;
	/**
	 * The skip of the last page received. onLoadMore asks for start + LIMIT: after pages at 0 and
	 * 10, start is 10, so the next request uses skip=20.
	 */
	private int start;

	/** The list's endpoint (a Path field). */
	abstract String path();

	abstract Class<T> rowType();

	/** The rows shown, which the adapter holds. */
	abstract List<T> rows();

	abstract BaseAdapter adapter();

	private final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// A message with what 0 carries the page text in obj, the requested skip in arg1 and 1
			// in arg2 for a refresh. Any other what means the request failed, and it only stops
			// the spinners.
			if (msg.what != 0) {
				refreshComplete();
				return;
			}
			try {
				JSONArray page = new JSONArray((String) msg.obj);
				// A refresh clears the old rows only when its reply arrives, so the list stays
				// filled while it loads.
				if (msg.arg2 != 0) {
					rows().clear();
				}
				// start changes only once the reply parses as an array, so a failed load-more asks
				// for the same skip next time.
				start = msg.arg1;
				Gson gson = new Gson();
				for (int i = 0; i < page.length(); i++) {
					rows().add(gson.fromJson(page.get(i).toString(), rowType()));
				}
				// A short page, such as 7 rows, hides the footer. Exactly 10 rows keeps it on,
				// even if the next page then comes back empty.
				listView.setPullLoadEnable(page.length() >= LIMIT);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// This also runs after a JSONException, so the adapter shows whatever rows were added.
			adapter().notifyDataSetChanged();
			refreshComplete();
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		listView = new XListView(getActivity());
		listView.setAdapter(adapter());
		listView.setXListViewListener(this);
		pullToRefresh();
		return listView;
	}

	@Override
	public View getScrollableView() {
		return listView;
	}

	@Override
	public void pullToRefresh() {
		onRefresh();
	}

	@Override
	public void refreshComplete() {
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	@Override
	public void onRefresh() {
		load(0, true);
	}

	@Override
	public void onLoadMore() {
		load(start + LIMIT, false);
	}

	/**
	 * Builds a GET with the signed-in login, the token, the limit and the skip. The reply goes to
	 * the handler with the skip and the refresh flag; an IOException sends what 1 instead.
	 */
	private void load(final int skip, final boolean refresh) {
		new Thread() {
			@Override
			public void run() {
				try {
					String page = HeadHttpUtils.getEntity(path() + "?login=" + DemoApplication.getInstance().getUserName()
							+ "&access_token=" + DemoApplication.getInstance().getToken() + "&limit=" + LIMIT + "&skip=" + skip);
					handler.sendMessage(handler.obtainMessage(0, skip, refresh ? 1 : 0, page));
				} catch (IOException e) {
					e.printStackTrace();
					handler.sendEmptyMessage(1);
				}
			}
		}.start();
	}
}
