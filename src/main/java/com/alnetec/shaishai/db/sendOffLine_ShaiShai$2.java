/*
 * Runnable holding a sendOffLine_ShaiShai instance; its run body performs no work.
 */
package com.alnetec.shaishai.db;

class sendOffLine_ShaiShai$2 implements Runnable {
    sendOffLine_ShaiShai shaiShai;

    sendOffLine_ShaiShai$2(sendOffLine_ShaiShai shaiShai) {
        this.shaiShai = shaiShai;
    }

    @Override
    public void run() {
    }
}
