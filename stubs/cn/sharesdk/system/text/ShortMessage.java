/*
 * Stand-in for ShareSDK (an outside share service that is not rebuilt here): called members only.
 */
package cn.sharesdk.system.text;

public class ShortMessage {
    public static final String NAME = "ShortMessage";
}
