/*
 * Stand-in for the SMSSDK verification service (an outside SMS service, not rebuilt here):
 * only the members the app calls.
 */
package cn.smssdk;

public class SMSSDK {
    /** The result code of a completed step. */
    public static final int RESULT_COMPLETE = -1;
}
