/*
 * Jockey handler for the page's share event: takes title and pic from the payload and calls the
 * activity's native showShare with the activity's current link.
 */
package com.alnetec.information;

import com.zenrilix.JockeyHandler;

import java.util.Map;

class ShareHandler extends JockeyHandler {

    final AdDetailActivity activity;

    ShareHandler(AdDetailActivity activity) {
        super();
        this.activity = activity;
    }

    protected void doPerform(Map<Object, Object> payload) {
        String title = (String) payload.get("title");
        String orderno = (String) payload.get("pic");
        activity.showShare(title, activity.link, orderno);
    }

}
