package com.zenralix.policy.impl;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import app.network.http.HttpClient;
import app.page.model.PolicyData;
import app.policy.manager.PolicyManagerImpl;
import app.policy.prefs.PolicyCallback;
import app.policy.prefs.PolicyRequest;

/**
 * Fetches the policy from the policy server in the updating (main) process and hands a new one to
 * the manager, which stores it and tells every process. The request carries the config's headers
 * and those set since; the answer is the serialized PolicyData.
 */
public class PolicyUpdater {
    public static final String EVENT_POLICY_REQUEST = "event_policy_request";
    public final Context context;
    public final PolicyRequest config;
    public final PolicyManagerImpl manager;
    public final PolicyManagerImpl.PrefStore prefStore;
    public final Map<String, String> extraHeaders = new HashMap<>();

    public PolicyUpdater(Context context, PolicyRequest config, PolicyManagerImpl manager, PolicyManagerImpl.PrefStore prefStore) {
        this.context = context;
        this.config = config;
        this.manager = manager;
        this.prefStore = prefStore;
        // A stored policy younger than the cache age is kept; a forced refresh always asks.
        if (config.isForceRefresh() || System.currentTimeMillis() - manager.getPolicyUpdateTime() >= config.getCacheMaxAge()) {
            requestUpdate();
        }
    }

    /**
     * Asks again at once, adding these headers (null adds none) to every later request.
     */
    public void setHeaders(Map<String, String> headers) {
        if (headers != null) {
            synchronized (extraHeaders) {
                extraHeaders.putAll(headers);
            }
        }
        requestUpdate();
    }

    public void requestUpdate() {
        manager.getIoHandler().post(this::update);
    }

    public void update() {
        Map<String, String> headers = new HashMap<>(config.getHeaders());
        synchronized (extraHeaders) {
            headers.putAll(extraHeaders);
        }
        JSONObject params = new JSONObject();
        try {
            params.put("url", config.getUrl());
            PolicyData policy = PolicyData.parseFrom(HttpClient.post(config.getUrl(), headers, new byte[0], config.getTimeoutMillis()));
            params.put("result", "success").put("version", policy.version);
            manager.publishPolicy(policy);
        } catch (Exception e) {
            Log.w("PolicyUpdater", "policy request failed: " + e);
            try {
                params.put("result", "fail").put("reason", String.valueOf(e.getMessage()));
            } catch (Exception ignored) {
            }
        }
        PolicyCallback callback = config.getCallback();
        if (callback != null) {
            callback.onPolicyLoaded(EVENT_POLICY_REQUEST, params);
        }
    }
}
