package com.alnetec.information;

import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;

/**
 * Set on the search list in place of the activity's own onItemClick, which the list therefore
 * never calls. Its handler is native.
 */
class ItemClickListener implements android.widget.AdapterView.OnItemClickListener{
       SearchActivity activity;

       static {
               fixHelper.fixfunc(new int[]{2182, 2183});
       }

       ItemClickListener(SearchActivity activity){
               this.activity =  activity;
         }
       public native void onItemClick(AdapterView<?> parents, View view, int position,
                       long id);
}
