/*
 * Closes the delete confirmation without deleting, reading zhuanDialog at click time so it closes
 * the dialog that was shown last.
 */
package com.alnetec.shaishai.util;

import android.view.View;

class MeSaisaiDialogCancelListener implements View.OnClickListener {
    final MeSaisaiDeleteDialogListener dialogListener;

    MeSaisaiDialogCancelListener(MeSaisaiDeleteDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onClick(View v) {
        dialogListener.zhuanDialog.dismiss();
    }
}
