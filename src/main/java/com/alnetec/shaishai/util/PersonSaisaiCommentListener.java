/*
 * Opens ShaiShaiComment for the post at the stored position, passing its id as shai_id and its
 * user name as shai_username. The position is looked up in the adapter's list at click time, so
 * the list must still hold that index.
 */
package com.alnetec.shaishai.util;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.alnetec.activity.ShaiShaiComment;

class PersonSaisaiCommentListener implements View.OnClickListener {
    final PersonSaisaiAdapter adapter;
    private final int position;
    private AlertDialog alertdialog;

    PersonSaisaiCommentListener(PersonSaisaiAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View arg0) {
        Intent intent = new Intent(adapter.context, ShaiShaiComment.class);
        intent.putExtra("shai_id", adapter.list.get(position).getId());
        intent.putExtra("shai_username", adapter.list.get(position).getUsername());
        adapter.context.startActivity(intent);
    }
}
