package com.tencent.klevin.ads.ad;

/**
 * Stand-in for the Klevin ad SDK (not served).
 */
public class SplashAdRequest {
    public long posId;
    public int waitTime;

    public static class Builder {
        private final SplashAdRequest request = new SplashAdRequest();

        public Builder setPosId(long posId) {
            request.posId = posId;
            return this;
        }

        public Builder setWaitTime(int waitTime) {
            request.waitTime = waitTime;
            return this;
        }

        public SplashAdRequest build() {
            return request;
        }
    }
}
