/*
 * Holds only two of the SDK VideoOption's settings, and its builder there offers more.
 */
package com.qq.e.ads.cfg;

/**
 * Stand-in for the GDT ad SDK (not served).
 */
public class VideoOption {
    public boolean autoPlayMuted;
    public int autoPlayPolicy;

    public static class Builder {
        private final VideoOption option = new VideoOption();

        public Builder setAutoPlayMuted(boolean muted) {
            option.autoPlayMuted = muted;
            return this;
        }

        public Builder setAutoPlayPolicy(int policy) {
            option.autoPlayPolicy = policy;
            return this;
        }

        public VideoOption build() {
            return option;
        }
    }
}
