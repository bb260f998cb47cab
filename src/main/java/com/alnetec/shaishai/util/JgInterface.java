/*
 * Callback contract for raising and clearing a count.
 */
package com.alnetec.shaishai.util;

public interface JgInterface {
	/**
	 * 添加计数
	 */
	public void addCount();

	/**
	 * 清除计数
	 */
	public void delCount();
}
