package com.qq.e.ads.nativ.express2;

/**
 * Stand-in for the GDT ad SDK (not served).
 */
public class VideoOption2 {
    public boolean autoPlayMuted;
    public int autoPlayPolicy;

    public static class Builder {
        private final VideoOption2 option = new VideoOption2();

        public Builder setAutoPlayMuted(boolean muted) {
            option.autoPlayMuted = muted;
            return this;
        }

        public Builder setAutoPlayPolicy(int policy) {
            option.autoPlayPolicy = policy;
            return this;
        }

        public VideoOption2 build() {
            return option;
        }
    }
}
