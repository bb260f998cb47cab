/*
 * Click listener created with one JpushListBean and a SowmisMessageAdapter, pairing that message
 * with the adapter for a native onClick.
 */
package com.easemob.chatuidemo.adapter;

import android.view.View;

import com.ali.fixHelper;
import com.alnetec.avtivity.bean.JpushListBean;

class MessageClickListener implements View.OnClickListener {
    /**
     * Private and set once in the constructor, so each listener stays bound to the item it was
     * built with.
     */
    private JpushListBean listBean;
    SowmisMessageAdapter adapter;

    static {
        fixHelper.fixfunc(new int[]{14913, 14914});
    }

    MessageClickListener(SowmisMessageAdapter adapter,JpushListBean listBean){
        this.adapter = adapter;
        this.listBean=listBean;

    }

    @Override
    public native void onClick(View v);

}
