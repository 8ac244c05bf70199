package com.jalritec.module_base.process

import android.app.Activity
import android.content.Intent
import app.ads.page.PageAdManager

/**
 * Warm start: when the app comes back from the background, the launcher's splash screen opens
 * again over the current screen for the splash ad ("splash_express"), and closes back to it.
 */
class HotStartAdManager private constructor() {
    var inBackground = false

    fun onBackground() {
        inBackground = true
    }

    fun onForeground(activity: Activity?) {
        if (!inBackground) return
        inBackground = false
        if (activity == null || !PageAdManager.INSTANCE.isAdEnabled(SPLASH_PLACEMENT)) return
        val splash = activity.packageManager.getLaunchIntentForPackage(activity.packageName)?.component ?: return
        // The splash screen coming back by itself shows its own ad.
        if (splash == activity.componentName) return
        activity.startActivity(
            Intent().setComponent(splash)
                .putExtra("EXTRA_GOTO_MAIN", false)
                .putExtra("GOTO_MAIN_SOURCE", "hot_start")
        )
    }

    companion object {
        const val SPLASH_PLACEMENT = "splash_express"
        private val instance = HotStartAdManager()

        fun getInstance(): HotStartAdManager = instance
    }
}
