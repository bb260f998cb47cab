/*
 * Holds a list of FG_data entries, each a set of public string fields. FG_data is a non-static
 * inner class, so creating one needs an enclosing Fensi_Guanzhu_Bean. Its getters, setters and
 * toString are all native, as is the outer toString. address and hobbies have no accessors, so
 * code reaches them only as public fields.
 */
package com.alnetec.avtivity.bean;

import com.ali.fixHelper;

import java.util.ArrayList;

public class Fensi_Guanzhu_Bean {

	static {
		fixHelper.fixfunc(new int[] { 8012, 8013 });
	}

	public ArrayList<FG_data> data;

	public class FG_data {

		static {
			fixHelper.fixfunc(new int[] { 2996, 2997, 2998, 2999, 3000, 3001,
					3002, 3003, 3004, 3005, 3006, 3007, 3008, 3009 });
		}

		public String id;
		public String address;
		public String created_at;
		public String hobbies;
		public String message;
		public String nick;
		public String photo;
		public String username;

		public FG_data() {
			super();

		}

		public native String getId();

		public native void setId(String id);

		public native String getCreated_at();

		public native void setCreated_at(String created_at);

		public native String getMessage();

		public native void setMessage(String message);

		public native String getNick();

		public native void setNick(String nick);

		public native String getPhoto();

		public native void setPhoto(String photo);

		public native String getUsername();

		public native void setUsername(String username);

		@Override
		public native String toString();

	}

	@Override
	public native String toString();
}
