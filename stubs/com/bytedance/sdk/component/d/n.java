// Stand-in for the Pangle image loader's thread mode (com.bytedance.sdk.component.d, not served):
// the one mode the app names, callbacks on the main thread.
package com.bytedance.sdk.component.d;

public enum n {
    MAIN
}
