/*
 * Click listener that SearchActivity attaches to its clear-keywords image; it keeps that activity,
 * and its onClick is native.
 */
package com.alnetec.information;

import android.view.View;

import com.ali.fixHelper;

class ClearClickListener implements android.view.View.OnClickListener{
      SearchActivity activity;

      static {
              fixHelper.fixfunc(new int[]{2218, 2219});
      }

      ClearClickListener(SearchActivity activity){
              this.activity = activity;       
     }
      public native void onClick(View view);
}
