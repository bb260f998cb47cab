/*
 * Orders users by username with String.compareTo, so ordering is case-sensitive and uppercase
 * ASCII letters sort before lowercase.
 */
package com.alnetec.activity;

import com.easemob.chatuidemo.domain.User;

import java.util.Comparator;

class UserComparator implements Comparator<User> {
	
	final ContactlistActivity activity;
	
	UserComparator(ContactlistActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public int compare(User lhs, User rhs) {
		return lhs.getUsername().compareTo(rhs.getUsername());
	}
}
