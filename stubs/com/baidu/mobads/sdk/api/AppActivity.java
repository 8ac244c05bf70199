package com.baidu.mobads.sdk.api;

/**
 * Stand-in for the Baidu ad SDK (not served).
 */
public class AppActivity {
    public static boolean lpShowWhenLocked;

    public static void canLpShowWhenLocked(boolean show) {
        lpShowWhenLocked = show;
    }
}
