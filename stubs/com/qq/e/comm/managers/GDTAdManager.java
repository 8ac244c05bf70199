package com.qq.e.comm.managers;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;

/**
 * Stand-in for the GDT ad SDK (not served).
 */
public final class GDTAdManager {
    /**
     * Offers to open or install the apps that ads downloaded; the stand-in downloads none, so no
     * dialog shows and 0 is returned.
     */
    public int showOpenOrInstallAppDialog(GDTAppDialogClickListener listener) {
        return 0;
    }
}
