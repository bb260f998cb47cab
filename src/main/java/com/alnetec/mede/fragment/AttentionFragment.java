/*
 * Lists the accounts the signed-in user follows from Path.followinglist. It gives MeListFragment
 * its row list and an AttentionAdapter over that same list.
 */
package com.alnetec.mede.fragment;

import android.widget.BaseAdapter;

import com.alnetec.util.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * The accounts I follow.
 */
public class AttentionFragment extends MeListFragment<Attention> {
	private final List<Attention> attentions = new ArrayList<Attention>();
	private AttentionAdapter adapter;

	public static AttentionFragment newInstance() {
		return new AttentionFragment();
	}

	String path() {
		return Path.followinglist;
	}

	Class<Attention> rowType() {
		return Attention.class;
	}

	List<Attention> rows() {
		return attentions;
	}

	BaseAdapter adapter() {
		if (adapter == null) {
			// Created on first call over the attentions list that rows() returns, so rows the base
			// class appends show through it; it gets no listener.
			adapter = new AttentionAdapter(getActivity(), attentions, null);
		}
		return adapter;
	}
}
