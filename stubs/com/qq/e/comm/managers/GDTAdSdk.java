package com.qq.e.comm.managers;

import android.content.Context;

/**
 * Stand-in for the GDT ad SDK (not served): keeps the app id; its ads load with no network.
 */
public final class GDTAdSdk {
    public static String appId;
    public static final GDTAdManager MANAGER = new GDTAdManager();

    public static void init(Context context, String appId) {
        GDTAdSdk.appId = appId;
    }

    public static GDTAdManager getGDTAdManger() {
        return MANAGER;
    }
}
