package com.tencent.klevin.ads.ad;

/**
 * Stand-in for the Klevin ad SDK (not served).
 */
public class InterstitialAdRequest {
    public long posId;

    public static class Builder {
        private final InterstitialAdRequest request = new InterstitialAdRequest();

        public Builder setPosId(long posId) {
            request.posId = posId;
            return this;
        }

        public InterstitialAdRequest build() {
            return request;
        }
    }
}
