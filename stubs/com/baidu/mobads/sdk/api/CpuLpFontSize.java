package com.baidu.mobads.sdk.api;

/**
 * Stand-in for the Baidu ad SDK (not served).
 */
public enum CpuLpFontSize {
    SMALL, REGULAR, LARGE, EXTRA_LARGE, XX_LARGE
}
