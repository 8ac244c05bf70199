package com.jalritec.module_base.track

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.tracking.helper.TrackHelper

/**
 * Woken by TrackHelper's repeating alarm: reports that the app is alive, once per interval.
 */
class ActiveMobileReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        TrackHelper.reportKeepAlive()
    }
}
