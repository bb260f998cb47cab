package com.alnetec.shaishai.fragment;

/**
 * Runnable started on a new thread by GuanzhuFragmet.mytesk, holding the fragment and page offset.
 */
class GuanzhuFragmetLoader implements Runnable {
	private int start;
	GuanzhuFragmet fragment;
	GuanzhuFragmetLoader(GuanzhuFragmet fragment,int start) {
		this.fragment = fragment;
		this.start=start;
	}

	@Override
	public void run() {
	}
	
}
