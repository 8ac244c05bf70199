package com.qq.e.comm.util;

/**
 * Stand-in for the GDT ad SDK (not served).
 */
public class AdError {
    /**
     * The code of a request the stand-in cannot fill (no placement id).
     */
    public static final int NO_AD = 5004;

    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorMsg() {
        return message;
    }
}
