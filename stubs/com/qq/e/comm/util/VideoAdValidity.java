package com.qq.e.comm.util;

/**
 * Stand-in for the GDT ad SDK (not served).
 */
public enum VideoAdValidity {
    VALID, OVERDUE, SHOWED
}
