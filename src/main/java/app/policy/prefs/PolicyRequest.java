/*
 * Settings for a policy fetch: URL, headers, timeout, cache age, refresh and offline flags, a
 * callback and a PolicyData. They are set on PolicyRequestBuilder and copied into final fields by
 * build().
 */
package app.policy.prefs;

import java.util.HashMap;
import java.util.Map;

import app.page.model.PolicyData;

public class PolicyRequest {

    public final Map<String, String> headers = new HashMap<>();
    public final boolean offlineAllowed;
    public final long cacheMaxAge;
    public final String url;
    public final PolicyCallback callback;
    public final long timeoutMillis;
    public final boolean forceRefresh;
    public final PolicyData policyManager;

    public boolean isOfflineAllowed() {
        return offlineAllowed;
    }

    public boolean isForceRefresh() {
        return forceRefresh;
    }

    public long getCacheMaxAge() {
        return cacheMaxAge;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns the live map rather than a copy, so a caller's changes are seen by everyone holding
     * this request.
     */
    public Map<String, String> getHeaders() {
        return headers;
    }

    public PolicyCallback getCallback() {
        return callback;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    public PolicyData getPolicyManager() {
        return policyManager;
    }

    public PolicyRequest(PolicyRequestBuilder builder) {
        policyManager = builder.policyManager;
        offlineAllowed = builder.offlineAllowed;
        url = builder.url;
        // Headers are copied into this request's own map, so builder changes after build() do not
        // reach it. The other values are read once here.
        headers.putAll(builder.headers);
        forceRefresh = builder.forceRefresh;
        cacheMaxAge = builder.cacheMaxAge;
        timeoutMillis = builder.timeoutMillis;
        callback = builder.callback;
    }

    public static class PolicyRequestBuilder {

        /**
         * Defaults: 30 * 1000 = 30,000 ms timeout, no forced refresh, offline not allowed, cache
         * age 0 and a built-in URL. callback and policyManager stay null unless set.
         */
        public long timeoutMillis = 30 * 1000;
        public boolean forceRefresh = false;
        public boolean offlineAllowed = false;
        public String url = "https://config.example/cm/get-policy";
        public final Map<String, String> headers = new HashMap<>();
        public long cacheMaxAge = 0;
        public PolicyCallback callback;
        public PolicyData policyManager;

        public PolicyRequestBuilder setCacheMaxAge(long cacheMaxAge) {
            this.cacheMaxAge = cacheMaxAge;
            return this;
        }

        public PolicyRequestBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public PolicyRequestBuilder setTimeoutMillis(long timeoutMillis) {
            this.timeoutMillis = timeoutMillis;
            return this;
        }

        public PolicyRequestBuilder setCallback(PolicyCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * A repeated key replaces the earlier value, as HashMap.put does.
         */
        public PolicyRequestBuilder addHeader(String key, String value) {
            this.headers.put(key, value);
            return this;
        }

        /**
         * Each call creates a separate request, so one builder can produce several.
         */
        public PolicyRequest build() {
            return new PolicyRequest(this);
        }

        public PolicyRequestBuilder setForceRefresh(boolean forceRefresh) {
            this.forceRefresh = forceRefresh;
            return this;
        }

        public PolicyRequestBuilder setPolicyManager(PolicyData policyManager) {
            this.policyManager = policyManager;
            return this;
        }

        /**
         * The argument is stored unchanged as offlineAllowed.
         */
        public PolicyRequestBuilder setOfflineAllowed(boolean offlineInvalid) {
            this.offlineAllowed = offlineInvalid;
            return this;
        }
    }
}
