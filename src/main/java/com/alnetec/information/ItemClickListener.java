package com.alnetec.information;

import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;

class ItemClickListener implements AdapterView.OnItemClickListener {

    InformationActivity activity;

    static {
        fixHelper.fixfunc(new int[]{987, 988});
    }

    ItemClickListener(InformationActivity activity) {
        this.activity = activity;
    }

    native public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) ;
}
