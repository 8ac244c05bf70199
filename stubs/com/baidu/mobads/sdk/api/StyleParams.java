package com.baidu.mobads.sdk.api;

/**
 * Stand-in for the Baidu ad SDK (not served).
 */
public class StyleParams {
    public boolean showActionButton;
    public boolean useDislike;

    public static class Builder {
        private final StyleParams params = new StyleParams();

        public Builder setShowActionButton(boolean show) {
            params.showActionButton = show;
            return this;
        }

        public StyleParams build() {
            return params;
        }
    }
}
