/*
 * Lists the signed-in user's saved posts from Path.searchcang. It gives MeListFragment the saves
 * list, the bean type that Gson fills and a SaveListAdapter reading that list.
 */
package com.alnetec.mede.fragment;

import android.widget.BaseAdapter;

import com.alnetec.avtivity.bean.Personal_SavelistBeans;
import com.alnetec.shaishai.util.SaveListAdapter;
import com.alnetec.util.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * The posts I saved.
 */
public class CollectFragment extends MeListFragment<Personal_SavelistBeans> {
	private final ArrayList<Personal_SavelistBeans> saves = new ArrayList<Personal_SavelistBeans>();
	private SaveListAdapter adapter;

	public static CollectFragment newInstance() {
		return new CollectFragment();
	}

	String path() {
		return Path.searchcang;
	}

	Class<Personal_SavelistBeans> rowType() {
		return Personal_SavelistBeans.class;
	}

	List<Personal_SavelistBeans> rows() {
		return saves;
	}

	BaseAdapter adapter() {
		if (adapter == null) {
			// Built once, on first call; onCreateView makes that call, so getActivity() and the
			// resources are available. The screen width in pixels is passed on to the adapter.
			adapter = new SaveListAdapter(saves, getActivity(), getResources().getDisplayMetrics().widthPixels);
		}
		return adapter;
	}
}
