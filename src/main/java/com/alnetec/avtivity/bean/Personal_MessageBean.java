/*
 * Holds a user's profile as public fields: strings for text, and ints for counts and flags such as
 * sex and rz. The only method is toString.
 */
package com.alnetec.avtivity.bean;

public class Personal_MessageBean {

	public String address;
	public String birthday;
	public String hobbies;
	public String comment;
	public String nick;
	public String photo;
	public String username;
	public int cangs_count;
	public int followed_count;
	public int following_count;
	public int pins_count;
	public int sex;
	public int coins;
	public int shais_count;
	public int zans_count;
	public int zhuans_count;
	public int rz; // 是否认证
	public int fxcount;
	public int not_read;
	public int system;

	/**
	 * Covers the fields up to rz, so fxcount, not_read and system never appear in this text.
	 */
	@Override
	public String toString() {
		return "Personal_MessageBean [address=" + address + ", birthday="
				+ birthday + ", hobbies=" + hobbies + ", comment=" + comment
				+ ", nick=" + nick + ", photo=" + photo + ", username="
				+ username + ", cangs_count=" + cangs_count
				+ ", followed_count=" + followed_count + ", following_count="
				+ following_count + ", pins_count=" + pins_count + ", sex="
				+ sex + ", coins=" + coins + ", shais_count=" + shais_count
				+ ", zans_count=" + zans_count + ", zhuans_count="
				+ zhuans_count + ", rz=" + rz + "]";
	}

}
