/*
 * Orders members by ascending distance so the nearest come first; Double.compare also gives a
 * total order when NaN or negative zero appear.
 */
package com.alnetec.map;

import java.util.Comparator;

class MemberComparator implements Comparator<Members>{
	GroupChatMapHandler handler;
	MemberComparator(GroupChatMapHandler handler){
		this.handler=handler;
	}
	// sort by distance
	public int compare(Members lhs, Members rhs) {
		return Double.compare(lhs.getDistance(), rhs.getDistance());
	}
}
