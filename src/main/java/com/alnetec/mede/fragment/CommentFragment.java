/*
 * Lists the comments on the user's posts from Path.pinlist. It supplies MeListFragment with the
 * pins list, the Personal_PinlistBeans type for Gson and a PinListAdapter over the same list.
 */
package com.alnetec.mede.fragment;

import android.widget.BaseAdapter;

import com.alnetec.avtivity.bean.Personal_PinlistBeans;
import com.alnetec.shaishai.util.PinListAdapter;
import com.alnetec.util.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * The comments on my posts.
 */
public class CommentFragment extends MeListFragment<Personal_PinlistBeans> {
	private final ArrayList<Personal_PinlistBeans> pins = new ArrayList<Personal_PinlistBeans>();
	private PinListAdapter adapter;

	public static CommentFragment newInstance() {
		return new CommentFragment();
	}

	String path() {
		return Path.pinlist;
	}

	Class<Personal_PinlistBeans> rowType() {
		return Personal_PinlistBeans.class;
	}

	List<Personal_PinlistBeans> rows() {
		return pins;
	}

	BaseAdapter adapter() {
		if (adapter == null) {
			// Made on first call, so every later adapter() call from the base class's handler
			// reuses the one adapter bound to pins.
			adapter = new PinListAdapter(pins, getActivity());
		}
		return adapter;
	}
}
