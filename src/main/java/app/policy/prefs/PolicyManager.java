/*
 * Process-wide entry point. initialize builds one PolicyManagerImpl from the application context
 * and a request config, and getInstance returns it as this abstract type. Through it callers get
 * named preferences, apply a new config, read the last update time and set headers.
 */
package app.policy.prefs;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.Map;

import app.policy.manager.PolicyManagerImpl;

public abstract class PolicyManager {

    @SuppressLint("StaticFieldLeak")
    public static PolicyManagerImpl instance;

    /**
     * Must call this before use
     */
    public static synchronized void initialize(Context context, PolicyRequest config) {
        if (context == null || config == null) {
            throw new IllegalArgumentException("all arguments can not be null");
        }
        // Later initialize calls keep the first instance and ignore their config.
        if (instance == null) {
            // Stores the application context so the static field does not keep a shorter-lived
            // context alive.
            instance = new PolicyManagerImpl(context.getApplicationContext(), config);
        }
    }

    public static synchronized PolicyManager getInstance() {
        // Throws until initialize has run.
        if (instance == null) throw new IllegalStateException("PolicyManager Not Init");
        return instance;
    }

    public abstract PolicyPreferences getPreferences(String prefName);

    public abstract void applyConfig(PolicyRequest config);

    public abstract long getLastUpdate();

    public abstract void setHeaders(Map<String, String> headers);
}
