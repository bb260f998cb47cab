/*
 * Contract for a group of ClusterItem values: the items themselves and how many there are.
 */
package com.alnetec.map;

import java.util.Collection;

public interface Cluster<T extends ClusterItem> {

	public Collection<T> getItems();

	/**
	 * 获取聚合项数量
	 */
	public int getSize();

}
