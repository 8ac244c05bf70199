package com.baidu.mobads.sdk.api;

import android.content.Context;

/**
 * Stand-in for the Baidu ad SDK (not served): init records the app sid its ads load under.
 */
public class BDAdConfig {
    public static String appsid;
    public final String sid;

    BDAdConfig(String sid) {
        this.sid = sid;
    }

    public void init() {
        appsid = sid;
    }

    public static class Builder {
        private String appsid;

        public Builder setAppsid(String appsid) {
            this.appsid = appsid;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(appsid);
        }
    }
}
