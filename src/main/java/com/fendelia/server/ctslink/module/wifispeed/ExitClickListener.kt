/*
 * Handles the exit dialog's confirm click: calls the dialog's onClose, then
 * WifiNetSpeedActivity.finishWhenReady.
 */
package com.fendelia.server.ctslink.module.wifispeed

import android.view.View
import app.lockscreen.permission.ConfirmStopDialog

class ExitClickListener(
    private val dialog: ConfirmStopDialog,
    private val activity: WifiNetSpeedActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.onClose()
        activity.finishWhenReady()
    }

}
