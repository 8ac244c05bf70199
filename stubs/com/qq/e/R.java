package com.qq.e;

/**
 * Stand-in for the GDT ad SDK's R class (not served): the resource the app reads from it.
 */
public final class R {
    public static final class string {
        public static final int app_name = com.fendelia.server.ctslink.R.string.app_name;
    }
}
