/*
 * Stand-in for ShareSDK (an outside share service that is not rebuilt here): called members only.
 */
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
