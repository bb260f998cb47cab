/*
 * Confirms a delete: it records the row in the adapter, starts a worker thread for that row's
 * post, and closes the dialog at once without waiting for the reply.
 */
package com.alnetec.shaishai.util;

import android.view.View;

class MeSaisaiDialogDeleteListener implements View.OnClickListener {
    final MeSaisaiDeleteDialogListener dialogListener;
    private final int position;

    MeSaisaiDialogDeleteListener(MeSaisaiDeleteDialogListener dialogListener, int position) {
        this.dialogListener = dialogListener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        dialogListener.adapter.deleteposition = position;
        // The post id is read at click time, and the later reply finds the row again by this id.
        deleteSai(dialogListener.adapter.list.get(position).getId());
        dialogListener.zhuanDialog.dismiss();
    }

    private void deleteSai(String saisaiid) {//删除
        new Thread(new MeSaisaiDeleteRunnable(this, saisaiid)).start();
    }
}
