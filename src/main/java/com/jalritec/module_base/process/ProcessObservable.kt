/*
 * Counts started activities through lifecycleCallbacks, which must be registered on the
 * Application, and posts FOREGROUND when the count leaves 0 and BACKGROUND when it returns to 0,
 * each with the activity involved.
 */
package com.jalritec.module_base.process

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.base.process.ProcessState

/**
 * Follows the started activities of the process: the first one started brings it to the
 * foreground, the last one stopped sends it to the background.
 */
class ProcessObservable {
    companion object {
        @JvmStatic
        val instance = ProcessObservable()
    }

    private var startedCount = 0
    private val state = MutableLiveData<ProcessState>()

    val stateLiveData: LiveData<ProcessState> get() = state

    val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityStarted(activity: Activity) {
            // Post-increment tests the old count: the first start sees 0 and posts; a second start
            // sees 1 and posts nothing.
            if (startedCount++ == 0) {
                state.value = ProcessState(State.FOREGROUND, activity)
            }
        }

        override fun onActivityStopped(activity: Activity) {
            // Pre-decrement tests the new count, so a screen change, where the new activity starts
            // before the old one stops, posts nothing.
            if (--startedCount == 0) {
                state.value = ProcessState(State.BACKGROUND, activity)
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
