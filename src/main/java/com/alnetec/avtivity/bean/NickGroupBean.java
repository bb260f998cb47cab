/*
 * Holds four public string fields.
 */
package com.alnetec.avtivity.bean;

public class NickGroupBean {
	public String tname;
	public String fname;
	public String talias;
	public String id;
	
	/**
	 * Delegates to Object, so the output is the class name and hash code, not the field values.
	 */
	@Override
	public String toString() {
		return super.toString();
		
	}

	
}
