package com.qq.e.ads.dfa;

/**
 * Stand-in for the GDT ad SDK (not served).
 */
public interface GDTAppDialogClickListener {
    void onButtonClick(int type);
}
