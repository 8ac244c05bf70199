package app.module.core.permission

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.jalritec.module_base.ModuleBaseApp

/**
 * Hears that the user let the app start its services, and starts them.
 */
class UserPermissionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        ModuleBaseApp.initByUserPermission()
    }
}
