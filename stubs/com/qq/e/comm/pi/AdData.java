package com.qq.e.comm.pi;

/**
 * Stand-in for the GDT ad SDK (not served).
 */
public interface AdData {
    int getAdPatternType();

    String getECPMLevel();

    int getECPM();

    String getTitle();

    String getDesc();
}
