/*
 * Shows a clock screen whose HH:mm time refreshes once a second and whose date is written once
 * during setup. onStart starts the tick loop, and each tick reposts the same message 1000 ms later
 * through the main-thread handler. onStop removes the pending tick, and onDestroyView clears
 * everything pending. Setup also shifts the date and clock down by the status bar height and shows
 * the logo only when the page_default policy flag lockscreen_logo_show is true.
 */
package app.lockscreen.screensaver

import com.fendelia.server.ctslink.R
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout

import app.base.utils.system.SystemInfo2

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import app.policy.prefs.PolicyManager
import app.tracking.helper.TrackHelper
import app.ui.binding.ClockScreenBinding

class ClockFragment : BaseBindingFragment<ClockScreenBinding>() {

    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    private val handler = Handler(Looper.getMainLooper()) {
        when (it.what) {
            MSG_WHAT_TIME_CHANGED -> onTimeTick()
        }
        // Returning false lets the Handler's own handleMessage run too, after the tick.
        false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        handler.removeMessages(MSG_WHAT_TIME_CHANGED)
        handler.removeCallbacksAndMessages(null)
    }

    override fun onStart() {
        super.onStart()
        onTimeTick()
    }

    override fun onStop() {
        super.onStop()
        handler.removeMessages(MSG_WHAT_TIME_CHANGED)
    }

    override fun setupViews() {
        applyStatusBarMargin()
        updateDate()
        TrackHelper.trackEvent("event_screensaver_info_show", "type", "top")
        if (PolicyManager.getInstance().getPreferences("page_default")
                .getBoolean("lockscreen_logo_show", false)
        ) {
            binding.llAdLogo.visibility = View.VISIBLE
        } else {
            binding.llAdLogo.visibility = View.GONE
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.lbesec_fragment_screen_locker_second
    }

    private fun applyStatusBarMargin() {
        var statusBarHeight: Int = SystemInfo2.getStatusBarHeight(context)
        // 下移日期时间
        var lp = binding.llDate.layoutParams as FrameLayout.LayoutParams
        // Adds to the margin from the layout; for example, 16 px plus a 24 px status bar gives 40.
        // Both parents must give FrameLayout params or the cast throws.
        lp.topMargin += statusBarHeight
        binding.llDate.layoutParams = lp
        // 下移时钟
        lp = binding.tvTime.layoutParams as FrameLayout.LayoutParams
        lp.topMargin += statusBarHeight
        binding.tvTime.layoutParams = lp
    }

    private fun onTimeTick() {
        if (isDetached) return
        // Dropping any pending tick first keeps one message in flight, so a repeated onStart does
        // not double the rate.
        if (handler.hasMessages(MSG_WHAT_TIME_CHANGED)) {
            handler.removeMessages(MSG_WHAT_TIME_CHANGED)
        }
        binding.tvTime.text = timeFormat.format(Date())
        handler.sendEmptyMessageDelayed(MSG_WHAT_TIME_CHANGED, 1000)
    }

    private fun updateDate() {
        binding.tvDate.text = String.format(
            Locale.US, "%1\$s", SimpleDateFormat(
                "yyyy年MM月dd日", Locale.US
            ).format(
                Date(System.currentTimeMillis())
            )
        )
    }

    companion object {

        const val MSG_WHAT_TIME_CHANGED = 1024 + 2
    }
}
