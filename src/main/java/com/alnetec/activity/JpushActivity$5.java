/*
 * Switches the push list to history mode when the footer's history button is pressed, and loads
 * the first history page.
 */
package com.alnetec.activity;

import android.view.View;

class JpushActivity$5 implements View.OnClickListener {

            final JpushActivity activity;

            JpushActivity$5(JpushActivity activity) {
                this.activity = activity;
            }

            @Override
            public void onClick(View v) {
                activity.ishostory = true;
                activity.limit = 10;
                // History starts at skip newscount, past the new entries; with newscount 12 the
                // first page is skip 12, limit 10.
                activity.start = activity.newscount;
                activity.push_list.removeFooterView(activity.tv);
                activity.tv = null;
                activity.push_list.setPullLoadEnable(true);
                activity.ishostory = true;
                activity.loadPage(activity.start);
            }
}
