/*
 * Stand-in for the packer's run-time binder (not the packer itself). In the shipped app,
 * fixfunc registers the bodies of the calling class's native methods by index; here it binds
 * nothing, so those methods stay native and a call to one throws UnsatisfiedLinkError.
 */
package com.ali;

public class fixHelper {
    public static void fixfunc(int[] indexes) {
    }
}
