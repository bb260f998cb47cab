/*
 * Holds one selectable option: a label and a mutable Selected flag that the dialog's checkboxes
 * overwrite.
 */
package com.alnetec.authentication.util;

public class ChoickData {
	public String data;
	public boolean Selected;

	public ChoickData(String data, boolean selected) {
		super();
		this.data = data;
		Selected = selected;
	}

	@Override
	public String toString() {
		return "ChoickData [data=" + data + ", Selected=" + Selected + "]";
	}

}
