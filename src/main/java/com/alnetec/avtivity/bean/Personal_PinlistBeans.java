/*
 * Holds one record as public string fields and can be serialized with Java serialization.
 */
package com.alnetec.avtivity.bean;

public class Personal_PinlistBeans implements java.io.Serializable {
	
	public String created_at;
	public String id;
	public String message;
	public String nick;
	public String photo;
	public String shai_id;
	public String shai_username;
	
	@Override
	public String toString() {
		// The shai_username value is printed under the label "username".
		return "Personal_PinlistBeans [created_at=" + created_at + ", id=" + id
				+ ", message=" + message + ", nick=" + nick + ", photo="
				+ photo + ", shai_id=" + shai_id + ", username=" + shai_username
				+ "]";
	}
	
}
