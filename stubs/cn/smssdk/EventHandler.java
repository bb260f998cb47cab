/*
 * Stand-in for the SMSSDK verification service (an outside SMS service, not rebuilt here):
 * only the members the app calls.
 */
package cn.smssdk;

/** Receives the outcome of an SMS step; subclasses override afterEvent. */
public class EventHandler {
    public EventHandler() {
    }

    public void afterEvent(int event, int result, Object data) {
    }
}
