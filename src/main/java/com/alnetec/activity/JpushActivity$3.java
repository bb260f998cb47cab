/*
 * Opens the detail screen for a tapped push entry, passing the current user's id and the entry's
 * shai_id.
 */
package com.alnetec.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.easemob.chatuidemo.DemoApplication;
import com.alnetec.shaishai.detail.ZWShaishai;

class JpushActivity$3 implements AdapterView.OnItemClickListener {

            final JpushActivity activity;

            JpushActivity$3(JpushActivity activity) {
                this.activity = activity;
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                Intent intent=new Intent(activity,ZWShaishai.class);
                intent.putExtra("username", DemoApplication.getInstance().getHXId());
                // position counts one row ahead of list_bean, so the first entry, at position 1,
                // is read from index 0.
                intent.putExtra("shai_id", activity.list_bean.get(position-1).shai_id);
                activity.startActivity(intent);
            }
}
