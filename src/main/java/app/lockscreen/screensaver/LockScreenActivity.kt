package app.lockscreen.screensaver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The lock screen: shown over the keyguard (the manifest's showWhenLocked) each time the screen
 * goes off, with the tools panel. The panel is given no carousel, so it shows none.
 */
class LockScreenActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, LockToolsFragment()).commit()
        }
    }

    companion object {
        /**
         * From now on, the screen going off starts the lock screen.
         */
        @JvmStatic
        fun register(context: Context) {
            context.registerReceiver(object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    context.startActivity(Intent(context, LockScreenActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
            }, IntentFilter(Intent.ACTION_SCREEN_OFF))
        }
    }
}
