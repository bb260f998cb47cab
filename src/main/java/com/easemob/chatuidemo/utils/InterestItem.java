package com.easemob.chatuidemo.utils;

/**
 * One hobby in the hobby grid: its name and whether it is chosen.
 */
public class InterestItem {
	private final String name;
	private boolean click;

	public InterestItem(String name, boolean click) {
		this.name = name;
		this.click = click;
	}

	public String getName() {
		return name;
	}

	public boolean isClick() {
		return click;
	}

	public void setClick(boolean click) {
		this.click = click;
	}
}
