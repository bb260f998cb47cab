/*
 * Captures the generic type List<NickGroupBean> as a Gson TypeToken subclass, keeping the
 * enclosing handler in this$1.
 */
package com.alnetec.activity;

import com.google.gson.reflect.TypeToken;
import com.alnetec.avtivity.bean.NickGroupBean;

import java.util.List;

class SelectContanctNcik$1$1 extends TypeToken<List<NickGroupBean>> {
	final SelectContanctNcik$1 this$1;

	SelectContanctNcik$1$1(SelectContanctNcik$1 nickHandler) {
		super();
		this$1 = nickHandler;
	}
}
