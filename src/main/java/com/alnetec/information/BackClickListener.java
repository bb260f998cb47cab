/*
 * Back-button handler for AdDetailActivity: steps the page's WebView back one history entry, and
 * closes the activity only when no history remains.
 */
package com.alnetec.information;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final AdDetailActivity activity;

    BackClickListener(AdDetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (activity.recharge_webview.canGoBack()) {
            activity.recharge_webview.goBack();
        } else {
            activity.finish();
        }
    }
}
