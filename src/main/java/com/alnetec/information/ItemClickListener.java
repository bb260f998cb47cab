package com.alnetec.information;

import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;

/**
 * Row clicks of the news list and of the search list. On the search list it is set in place of
 * the activity's own onItemClick, which the list therefore never calls. Its handler is native.
 */
class ItemClickListener implements AdapterView.OnItemClickListener {

    InformationActivity activity;
    SearchActivity searchActivity;

    static {
        fixHelper.fixfunc(new int[]{987, 988});
        fixHelper.fixfunc(new int[]{2182, 2183});
    }

    ItemClickListener(InformationActivity activity) {
        this.activity = activity;
    }

    ItemClickListener(SearchActivity activity) {
        this.searchActivity = activity;
    }

    native public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) ;
}
