/*
 * Handles a row's delete button by showing a confirmation dialog built from the
 * me_shaishai_deletepop layout. Its reset button only closes the dialog, and its yes button starts
 * the delete for the position given at construction. The dialog is stored in zhuanDialog so both
 * button listeners can close it.
 */
package com.alnetec.shaishai.util;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import com.renrizo.activity.R;

class MeSaisaiDeleteDialogListener implements View.OnClickListener {
    final MeSaisaiAdapter adapter;
    private final int position;
    /**
     * Replaced on every click, so the button listeners dismiss the dialog that was created last.
     */
    AlertDialog zhuanDialog;

    MeSaisaiDeleteDialogListener(MeSaisaiAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder=new AlertDialog.Builder(adapter.context);
        View plview = View.inflate(adapter.context, R.layout.me_shaishai_deletepop, null);
        builder.setView(plview);
        Button reset = (Button) plview.findViewById(R.id.reset);
        Button yes = (Button) plview.findViewById(R.id.yes);
        reset.setOnClickListener(new MeSaisaiDialogCancelListener(this));
        yes.setOnClickListener(new MeSaisaiDialogDeleteListener(this, position));
        zhuanDialog = builder.create();
        // Sets the view again with zero spacing on all four sides so the layout fills the dialog
        // without the default inset.
        zhuanDialog.setView(plview, 0, 0, 0, 0);
        zhuanDialog.show();
    }
}
