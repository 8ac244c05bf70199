package com.tencent.klevin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.klevin.listener.InitializationListener;

/**
 * Stand-in for the Klevin ad SDK (not served): initialises with no network once it has an app id,
 * and follows the resumed activity, over which its full-screen ads show.
 */
public final class KlevinManager {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static Application application;
    public static boolean initialized;
    public static Activity currentActivity;

    public static void init(Context context, KlevinConfig config, InitializationListener listener) {
        Application app = (Application) context.getApplicationContext();
        if (application != app) {
            application = app;
            currentActivity = null;
            app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityResumed(Activity activity) {
                    // The check ignores events from callbacks that were registered for an earlier
                    // Application.
                    if (application == app) currentActivity = activity;
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    if (currentActivity == activity) currentActivity = null;
                }

                @Override
                public void onActivityCreated(Activity activity, Bundle state) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle state) {
                }
            });
        }
        // Success here depends only on a non-empty appId, and the result still arrives later,
        // posted to the main looper rather than during init.
        initialized = !TextUtils.isEmpty(config.appId);
        handler.post(() -> {
            // 12001 is the SDK's initialization failure.
            if (initialized) listener.onSuccess();
            else listener.onError(12001, "appId is empty");
        });
    }
}
