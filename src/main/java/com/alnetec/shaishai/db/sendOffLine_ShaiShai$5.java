/*
 * Runnable holding a sendOffLine_ShaiShai instance and a photo key string captured at
 * construction; run performs no work.
 */
package com.alnetec.shaishai.db;

class sendOffLine_ShaiShai$5 implements Runnable {
    sendOffLine_ShaiShai shaiShai;
    private String photokeystr;

    sendOffLine_ShaiShai$5(sendOffLine_ShaiShai shaiShai, String photokeystr) {
        this.shaiShai = shaiShai;
        this.photokeystr = photokeystr;
    }

    @Override
    public void run() {

    }
}
