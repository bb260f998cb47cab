/*
 * Click listener that SearchActivity attaches to its back button; it keeps that activity, and its
 * onClick is declared native.
 */
package com.alnetec.information;

import android.view.View;

import com.ali.fixHelper;

class SearchBackClickListener implements android.view.View.OnClickListener{
       SearchActivity activity;

       static {
               fixHelper.fixfunc(new int[]{2427, 2428});
       }

       SearchBackClickListener(SearchActivity activity){
               this.activity = activity;      
        }
       public native void onClick(View view);
}
