/*
 * Stand-in for ShareSDK (an outside share service that is not rebuilt here): called members only.
 */
package cn.sharesdk.framework;

public class Platform {
    private final String name;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
