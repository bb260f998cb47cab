/*
 * Hosts RecyclerViewGridSimpleFragment in a plain FragmentActivity and checks that its scrollable
 * view is the laid-out recyclerView, holding sixteen items.
 */
package com.melrodex.simple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecyclerViewGridSimpleFragmentTest {

	@Test
	public void gridShowsTheSixteenGifts() {
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		RecyclerViewGridSimpleFragment grid = RecyclerViewGridSimpleFragment.newInstance();
		// commitNow attaches the fragment synchronously, so its view exists for the lines below.
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, grid).commitNow();

		RecyclerView view = (RecyclerView) grid.getScrollableView();
		// assertSame checks that getScrollableView returns the very view inflated into the
		// activity, not a separate instance.
		assertSame(view, host.findViewById(R.id.recyclerView));
		assertEquals(16, view.getAdapter().getItemCount());
	}
}
