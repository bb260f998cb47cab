/*
 * Upload progress callback bound to a sendOffLine_ShaiShai instance; progress receives the key and
 * percent value but does nothing.
 */
package com.alnetec.shaishai.db;

import com.qiniu.android.storage.UpProgressHandler;

class sendOffLine_ShaiShai$4 implements UpProgressHandler {
    sendOffLine_ShaiShai shaiShai;

    sendOffLine_ShaiShai$4(sendOffLine_ShaiShai shaiShai) {
        this.shaiShai = shaiShai;
    }

    @Override
    public void progress(String key, double percent) {
    }
}
