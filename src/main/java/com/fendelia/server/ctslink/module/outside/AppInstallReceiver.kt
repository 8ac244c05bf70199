package com.fendelia.server.ctslink.module.outside

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * Another app installed or removed: the outside dialog shows its clean (module 4 after an
 * install, 2 after a removal). An update, which removes and adds the same app, shows nothing.
 */
class AppInstallReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) return
        val module = if (intent.action == Intent.ACTION_PACKAGE_ADDED) 4 else 2
        context.startActivity(WifiOutsideDialogActivity.companion.newIntent(context, module, intent.data?.schemeSpecificPart))
    }

    companion object {
        @JvmStatic
        fun register(context: Context) {
            val filter = IntentFilter(Intent.ACTION_PACKAGE_ADDED).apply {
                addAction(Intent.ACTION_PACKAGE_REMOVED)
                addDataScheme("package")
            }
            context.registerReceiver(AppInstallReceiver(), filter)
        }
    }
}
