/*
 * Opens a cleaning page only when the package checked in start is installed, and otherwise shows a
 * short toast. setupViews reads the source extra, then either adds the cleaning fragment or, with
 * no data, opens a completed result page and finishes. Back presses show a confirm dialog, and
 * confirming shows an ad before finishing. onDestroy logs a close event and dismisses the dialog.
 */
package com.fendelia.server.ctslink.module.clean.wechat

import android.content.Context
import android.content.Intent

import com.fendelia.server.ctslink.R
import com.fendelia.server.ctslink.module.complete.CompleteRecommendType
import com.fendelia.server.ctslink.module.complete.WifiRecommandActivity
import com.jalritec.ui.base.BaseActivity
import android.widget.Toast

import app.ads.page.PageAdManager
import app.tracking.helper.TrackHelper
import app.pellania.ui.PellaNiaFragment
import app.lockscreen.permission.ConfirmStopDialog
import app.ui.binding.ToolbarLayoutBinding
import app.pellania.model.PellaNiaViewModel
import app.common.util.system.apps.AppInstallChecker
import app.base.dialog.BaseDialog
import app.base.utils.system.SystemInfo2

class WifiPellaNiaActivity : BaseActivity<PellaNiaViewModel, ToolbarLayoutBinding>() {

    private var stopDialog: BaseDialog? = null
    /**
     * Set at the top of setupViews and defaults to home; reading it before then throws.
     */
    private lateinit var source: String

    companion object {
        fun start(context: Context, source: String) {
            if (AppInstallChecker.isInstalled(context, "com.tencent.mm")) {
                val intent = Intent(context, WifiPellaNiaActivity::class.java)
                intent.putExtra(
                    "source", source
                )
                context.startActivity(intent)
            } else {
                Toast.makeText(context, "尚未安装微信", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun getLayoutId() = R.layout.lbesec_activity_video

    override fun getViewModelClass() = PellaNiaViewModel::class.java

    override fun onBackPressed() {
        showStopDialog()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Logged on every destroy, including the path where missing data sends the user straight
        // to the result page.
        TrackHelper.logEvent("event_wechat_clean_page_close")

        stopDialog?.dismiss()
    }

    override fun setupViews() {
        source = intent.getStringExtra("source") ?: "home"
        if (viewModel.hasWechatData()) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.parent, PellaNiaFragment.newInstance(source))
                .commitAllowingStateLoss()
        } else {
            WifiRecommandActivity.Companion.startRecommendPage(
                this,
                "微信专清",
                "微信已清理干净",
                " ",
                CompleteRecommendType.WX_CLEAN,
                null,
                "event_finish_page_show",
                "wechat_clean_page",
                "event_wechat_clean_finish_page_close",
                null
            )
            // Closes this page so that going back from the result page does not return to an empty
            // cleaning screen.
            finish()
        }

        PageAdManager.INSTANCE.showBannerAdInApp(this, "wechat_clean_after_standalone")
    }

    fun showStopDialog() {
        stopDialog = ConfirmStopDialog(this).apply {
            setSource("wechat_clean_page")
            setConfirmListener {
                dismiss()
                exitWithAd()
            }

            // As on the garbage page, the dialog is built and stored even when a dead activity
            // keeps it from showing.
            if (SystemInfo2.isActivityAlive(this@WifiPellaNiaActivity)) {
                show()
            }
        }
    }

    private fun exitWithAd() {
        PageAdManager.INSTANCE.showAdWithTimeout(this, "wechat_clean_after_standalone") {
            finish()
        }
    }
}
