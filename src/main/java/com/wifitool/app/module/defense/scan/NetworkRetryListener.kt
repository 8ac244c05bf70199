package com.wifitool.app.module.defense.scan

import android.view.View
import app.lockscreen.permission.PresenceStopDialog
import com.fendelia.server.ctslink.module.wifidefense.WifiDefenseMainActivity

/**
 * The lost-network dialog's button: the scan cannot go on, so the dialog and the page close.
 */
class NetworkRetryListener(
    private val activity: WifiDefenseMainActivity,
    private val dialog: PresenceStopDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
        activity.finish()
    }
}
