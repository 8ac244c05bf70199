// Stand-in for reprint's ReprintInternal (com.github.ajalt.reprint, not served), the fingerprint
// device layer: the app starts no fingerprint authentication, so there is none to cancel.
package com.github.ajalt.reprint.core;

public enum ReprintInternal {
    INSTANCE;

    public void cancelAuthentication() {
    }
}
