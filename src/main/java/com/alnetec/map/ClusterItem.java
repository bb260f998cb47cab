/*
 * Contract for anything that can be grouped in a Cluster; it exposes only a title string.
 */
package com.alnetec.map;

public interface ClusterItem {

	String getTitle();
}
