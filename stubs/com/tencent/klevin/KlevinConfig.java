package com.tencent.klevin;

/**
 * Stand-in for the Klevin ad SDK (not served).
 */
public class KlevinConfig {
    public String appId;
    public int networkType;
    public String fileProvider;

    public static class Builder {
        private final KlevinConfig config = new KlevinConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder networkType(int networkType) {
            config.networkType = networkType;
            return this;
        }

        public Builder setFileProvider(String authority) {
            config.fileProvider = authority;
            return this;
        }

        public KlevinConfig build() {
            return config;
        }
    }
}
