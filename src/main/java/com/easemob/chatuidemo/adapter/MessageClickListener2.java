/*
 * Second click listener of the same shape, pairing one JpushListBean with a SowmisMessageAdapter
 * for a native onClick.
 */
package com.easemob.chatuidemo.adapter;

import android.view.View;

import com.ali.fixHelper;
import com.alnetec.avtivity.bean.JpushListBean;

class MessageClickListener2 implements View.OnClickListener {
    /**
     * Private and set once in the constructor, so the listener stays bound to that item.
     */
    private JpushListBean listBean;
    SowmisMessageAdapter adapter;

    static {
        fixHelper.fixfunc(new int[]{14860, 14861});
    }

    MessageClickListener2(SowmisMessageAdapter adapter,JpushListBean listBean2){
        this.listBean=listBean2;
        this.adapter = adapter;
    }

    @Override
    public native void onClick(View v);

}
