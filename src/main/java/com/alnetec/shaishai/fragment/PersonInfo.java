package com.alnetec.shaishai.fragment;

import com.google.gson.Gson;
import com.alnetec.avtivity.bean.Personal_MessageBean;

/**
 * Reads a profile reply (users/stat) into its bean; null when the reply is no profile.
 */
class PersonInfo {
	private static final PersonInfo instance = new PersonInfo();

	static PersonInfo getInstance() {
		return instance;
	}

	Personal_MessageBean getPersonInfo(String json) {
		try {
			return new Gson().fromJson(json, Personal_MessageBean.class);
		} catch (RuntimeException e) {
			return null;
		}
	}
}
