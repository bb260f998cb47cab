/*
 * Upload completion callback bound to a sendOffLine_ShaiShai instance; complete receives the key,
 * response info and JSON response but takes no action.
 */
package com.alnetec.shaishai.db;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

class sendOffLine_ShaiShai$3 implements UpCompletionHandler {
    sendOffLine_ShaiShai shaiShai;

    sendOffLine_ShaiShai$3(sendOffLine_ShaiShai shaiShai) {
        this.shaiShai = shaiShai;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
    }
}
