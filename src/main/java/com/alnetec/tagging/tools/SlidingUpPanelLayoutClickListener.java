package com.alnetec.tagging.tools;

import android.view.View;

/**
 * Helper OnClickListener that will toggle the expanded state of the SlidingUpPanel.
 */
class SlidingUpPanelLayoutClickListener implements View.OnClickListener {

    /** This SlidingUpPanelLayout to toggle back&forth. */
    SlidingUpPanelLayout panel;

    SlidingUpPanelLayoutClickListener(SlidingUpPanelLayout panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
            // Every click flips the panel's expanded state. The clicked view is ignored.
            panel.toggleExpandState();
    }
}
