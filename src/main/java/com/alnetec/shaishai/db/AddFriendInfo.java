/*
 * Plain holder pairing an int _id with a phone_number string through getters and setters; toString
 * keeps Object's default form.
 */
package com.alnetec.shaishai.db;

/**
 * 创建好友邀请的实体类
 */
public class AddFriendInfo {
	private int _id;
	private String phone_number;

	public AddFriendInfo() {
	}

	public String getPhone_number() {
		return phone_number;
	}

	public int get_id() {
		return _id;
	}

	public void setPhone_number(String phone_number) {
		this.phone_number = phone_number;
	}

	public void set_id(int _id) {
		this._id = _id;
	}

	@Override
	public String toString() {
		return super.toString();
	}

}
