/*
 * Click listener that only writes a fixed error-level log line; the adapter it keeps is never
 * read.
 */
package com.alnetec.shaishai.util;

import android.util.Log;
import android.view.View;

class PersonSaisaiLogListener implements View.OnClickListener {
    final PersonSaisaiAdapter adapter;

    PersonSaisaiLogListener(PersonSaisaiAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View arg0) {
        Log.e("", "111111");
    }
}
