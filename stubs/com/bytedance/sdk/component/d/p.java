// Stand-in for the Pangle image loader's result type (com.bytedance.sdk.component.d, not served):
// the one type the app names, a decoded Bitmap.
package com.bytedance.sdk.component.d;

public enum p {
    BITMAP
}
