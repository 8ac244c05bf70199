package com.baidu.mobads.sdk.api;

/**
 * Stand-in for the Baidu ad SDK (not served).
 */
public class MobadsPermissionSettings {
    /**
     * The flags are only stored and nothing here reads them, whereas the SDK checks them before it
     * collects that data.
     */
    public static boolean readDeviceId;
    public static boolean location;
    public static boolean storage;
    public static boolean appList;

    public static void setPermissionReadDeviceID(boolean granted) {
        readDeviceId = granted;
    }

    public static void setPermissionLocation(boolean granted) {
        location = granted;
    }

    public static void setPermissionStorage(boolean granted) {
        storage = granted;
    }

    public static void setPermissionAppList(boolean granted) {
        appList = granted;
    }
}
