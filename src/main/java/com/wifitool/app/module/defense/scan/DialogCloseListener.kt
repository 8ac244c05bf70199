package com.wifitool.app.module.defense.scan

import android.view.View
import app.ads.page.PageAdManager
import app.lockscreen.permission.ConfirmStopDialog
import com.fendelia.server.ctslink.module.wifidefense.WifiDefenseMainActivity

/**
 * The stop dialog's confirm: closes the dialog and leaves the scan once the page's ad flow ends.
 */
class DialogCloseListener(
    private val dialog: ConfirmStopDialog,
    private val activity: WifiDefenseMainActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.onClose()
        PageAdManager.INSTANCE.showAdWithTimeout(activity, "network_devices_after_standalone") {
            activity.finish()
        }
    }
}
