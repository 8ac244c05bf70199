package com.jalritec.module_base.process

import android.app.Activity

// Throwaway, replaced by the ad layer's own at merge.
class HotStartAdManager {
    companion object {
        @JvmStatic
        val instance = HotStartAdManager()
    }
    fun onBackground() {}
    fun onForeground(activity: Activity?) {}
}
