/*
 * Hosts the antivirus flow and guards both its entry and its exit. setupViews shows
 * AntiVirusFragment in fl_container, tracks the page and shows a banner ad. The back key and the
 * back label both open a stop-confirmation dialog. Confirming it runs an ad with a timeout, then
 * opens MainActivity and finishes. The companion's start only opens this screen when the last
 * recorded scan is older than the scan window; otherwise it goes straight to the recommendation
 * page. onDestroy closes any dialog and stops AntiVirusManager.
 */
package com.fendelia.server.ctslink.module.antivirus

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import app.base.vm.BaseViewModel
import app.lockscreen.permission.ConfirmStopDialog
import app.module.base.util.ConfigStore
import app.ui.binding.BaseTextBinding
import com.fendelia.server.ctslink.R
import app.ads.page.PageAdManager
import com.fendelia.server.ctslink.module.complete.CompleteRecommendType
import com.fendelia.server.ctslink.module.complete.WifiRecommandActivity
import com.fendelia.server.ctslink.module.home.MainActivity
import com.jalritec.ui.base.BaseActivity
import com.torsavio.library.function.antivirus.AntiVirusManager
import app.base.utils.system.SystemInfo2
import app.tracking.helper.params.EventParams
import app.tracking.helper.TrackHelper
import java.util.concurrent.TimeUnit

class WifiAntiVirusActivity : BaseActivity<BaseViewModel, BaseTextBinding>() {
    /**
     * Keeps the latest dialog so onDestroy can close it if the activity dies while it is open.
     */
    private var stopDialog: ConfirmStopDialog? = null

    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.lbesec_activity_anti_virus
    }

    override fun setupViews() {
        initBackButton()
        showFragment(AntiVirusFragment.newInstance())
        trackPageShow()
        PageAdManager.INSTANCE.showBannerAdInApp(
            this,
            "antivirus_after_standalone"
        )
    }

    /**
     * Back never leaves directly; it always asks for confirmation first.
     */
    override fun onBackPressed() {
        showStopDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopDialog?.onClose()
        // Stops the scan when the activity is destroyed, whether by confirming the dialog or by a
        // finish from the fragment.
        AntiVirusManager.stop()
    }

    fun showStopDialog() {
        // Each call builds a fresh dialog and replaces the stored reference.
        val dialog = ConfirmStopDialog(this)
        stopDialog = dialog
        dialog.setSource("antivirus")
        dialog.setConfirmListener(View.OnClickListener {
            dialog.onClose()
            navigateToMain()
        })
        // Showing a dialog on a dead activity would fail, so it is only shown while the activity
        // is alive.
        if (SystemInfo2.isActivityAlive(this)) {
            dialog.show()
        }
    }

    fun initBackButton() {
        // setCompoundDrawablesRelative uses the drawable's own bounds, so they are set to a 24dp
        // square first.
        val iconSize = resources.getDimension(R.dimen.dp_24).toInt()
        val newDraw =
            AppCompatResources.getDrawable(this, R.drawable.ic_antivirus_back)
        newDraw?.setBounds(0, 0, iconSize, iconSize)
        binding.tvBack.setCompoundDrawablesRelative(newDraw, null, null, null)
        binding.tvBack.setOnClickListener {
            showStopDialog()
        }
    }

    private fun navigateToMain() {
        PageAdManager.INSTANCE.showAdWithTimeout(
            this,
            "antivirus_after_standalone",
            Runnable {
                if (SystemInfo2.isActivityAlive(this)) {
                    val intent = Intent(this, MainActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }
                finish()
            })
    }

    fun showBack(visible: Boolean) {
        binding.tvBack.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Does nothing once finishing. Otherwise it passes the activity's "source" extra into the
     * fragment's arguments so fragment tracking reports the same source. commitAllowingStateLoss
     * lets the swap go through even after state is saved.
     */
    fun showFragment(fragment: Fragment) {
        if (this.isFinishing) {
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        if (fragment.arguments == null) {
            fragment.arguments = Bundle()
        }
        fragment.arguments!!.putString("source", intent.getStringExtra("source"))

        transaction.replace(R.id.fl_container, fragment).commitAllowingStateLoss()
    }

    fun trackPageShow() {
        val builder = EventParams()
        val source = intent.getStringExtra("source")
        builder.put("source", source)
        TrackHelper.track("event_antivirus_page_show", builder.build())
    }

    companion object {
        /**
         * 30 minutes, i.e. 1,800,000 ms.
         */
        private var recentScanWindowMillis = TimeUnit.MINUTES.toMillis(30)

        fun getRecentScanWindowMillis(): Long = recentScanWindowMillis

        // A new scan is only offered once the last one is older than the scan window
        fun isScanExpired(): Boolean {
            val timestamp =
                ConfigStore.getLong("pre_anti_virus_time", 0L)
            // With no stored time the default 0 makes the difference huge, so the first run always
            // counts as expired. A scan saved 10 minutes ago gives 600,000 ms, which is not above
            // 1,800,000, so it is not expired.
            return System.currentTimeMillis() - timestamp > getRecentScanWindowMillis()
        }

        @JvmOverloads
        fun start(cxt: Context, source: String = "feature", showLeadCard: Boolean = false) {
            if (isScanExpired()) {
                val intent = Intent(cxt, WifiAntiVirusActivity::class.java)
                intent.putExtra("source", source)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                cxt.startActivity(intent)
            } else {
                // This is the same recommendation page toResultPage opens after a clean scan,
                // shown here without rescanning.
                WifiRecommandActivity.Companion.startRecommendPageSimple(
                    cxt,
                    cxt.getString(R.string.anti_virus),
                    cxt.getString(R.string.anti_virus_cd_tip),
                    "",
                    CompleteRecommendType.ANTIVIRUS,
                    "event_finish_page_show",
                    "antivirus",
                    "event_antivirus_finish_page_close"
                )
            }
        }
    }
}
