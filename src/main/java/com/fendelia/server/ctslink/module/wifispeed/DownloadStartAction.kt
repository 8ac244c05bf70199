/*
 * Invoking this action schedules a StartTestTask for the observer's activity on the activity's
 * root view, 800 ms later.
 */
package com.fendelia.server.ctslink.module.wifispeed

import core.feature.app.module.ui.speed.DownloadObserver
import core.feature.app.module.ui.speed.StartTestTask

class DownloadStartAction(val downloadObserver: DownloadObserver) : () -> Unit {
    override fun invoke() {
        with(downloadObserver) {
            activity.binding().rootView.postDelayed(StartTestTask(activity), 800)
        }
    }
}
