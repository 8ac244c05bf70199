/*
 * Shows the garbage clean screen, or goes straight to a no-garbage result page when the last clean
 * was under five minutes ago. The companion's start picks which page opens and passes a source
 * tag, which setupViews copies into fragment arguments and the page-show event. setupViews shows
 * the list fragment when the clean manager already holds data, otherwise the scan fragment. Back
 * presses and title clicks lead to a confirm dialog, and confirming shows an ad before finish.
 */
package com.fendelia.server.ctslink.module.clean.garbage

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.fendelia.server.ctslink.R
import com.fendelia.server.ctslink.module.complete.CompleteRecommendType
import com.fendelia.server.ctslink.module.complete.WifiRecommandActivity
import com.jalritec.ui.base.BaseActivity
import com.torsavio.library.function.clean.CleanViewModel
import com.torsavio.library.function.clean.garbage.GarbageCleanManager

import java.util.concurrent.TimeUnit

import app.ui.binding.ContentTitleBinding2
import app.module.base.util.ConfigStore
import app.base.util.click.ClickGuard
import app.ads.page.PageAdManager
import app.tracking.helper.TrackHelper
import app.tracking.helper.params.EventParams
import app.lockscreen.permission.ConfirmStopDialog
import clean.garbage.screens.GarbageScanFragment
import clean.garbage.screens.GarbageListFragment
import app.base.dialog.BaseDialog
import app.base.utils.system.SystemInfo2

/**
 * 垃圾清理页
 */
class WifiGarbageCleanActivity : BaseActivity<CleanViewModel, ContentTitleBinding2>() {

    /**
     * Holds only the latest dialog from showStopDialog so onDestroy can dismiss it; each call
     * overwrites it.
     */
    private var stopDialog: BaseDialog? = null

    companion object {
        /**
         * Minimum gap in milliseconds between full clean pages; five minutes is 300000.
         */
        private var intervalMillis = TimeUnit.MINUTES.toMillis(5)

        // 清理页面是否过期
        fun isCleanExpired(): Boolean {
            val preCleanTime = ConfigStore.getLong("pre_garbage_clean_time", 0L)
            // The comparison is strictly greater than: three minutes after the stored time gives
            // 180000, which is not over 300000, so the page is not expired. With nothing stored,
            // the default 0 makes any real clock count as expired.
            return (System.currentTimeMillis() - preCleanTime) > intervalMillis
        }

        // 判断是否需要进入清理页面
        fun start(cxt: Context, source: String = "home") {
            if (isCleanExpired()) {
                val intent = Intent(cxt, WifiGarbageCleanActivity::class.java)
                intent.putExtra("source", source)
                // Clears activities above an existing instance of this page in the task instead of
                // stacking another.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                cxt.startActivity(intent)
            } else {
                openNoGarbagePage(cxt)
            }
        }

        /** The result page that says there is no garbage. */
        fun openNoGarbagePage(cxt: Context) {
            WifiRecommandActivity.Companion.startRecommendPage(
                cxt,
                cxt.resources.getString(R.string.garbage_clean),
                cxt.resources.getString(R.string.no_mobile_phone_garbage_found),
                null,
                CompleteRecommendType.GARBAGE_CLEAN,
                null,
                "event_finish_page_show",
                "trash_clean_page",
                "event_trash_clean_finish_page_close",
                null
            )
        }
    }

    override fun getLayoutId() = R.layout.lbesec_activity_garbage_clean

    override fun getViewModelClass() = CleanViewModel::class.java

    /**
     * Does not call super, so back never closes the page directly; closing goes through the
     * confirm dialog.
     */
    override fun onBackPressed() {
        showStopDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.release()

        // Dismissing here keeps a showing dialog from outliving the window it was attached to.
        stopDialog?.dismiss()
    }

    override fun setupViews() {
        initBackButton()
        bindBackClick()
        // With data already held, the list appears once the cache junk live data emits; otherwise
        // scanning starts from the scan fragment.
        if (GarbageCleanManager.instance().hasData()) {
            setBackground(R.drawable.bg_garbage_clean_complete)
            viewModel.unColorScan()
            viewModel.mCacheJunkLiveData.observe(this, Observer {
                showFragment(GarbageListFragment.Companion.newInstance(null))
            })

            viewModel.mEndScanLiveData.observe(this, Observer {

            })

            viewModel.mResidualJunkLiveData.observe(this, Observer {
            })
        } else {
            setBackground(R.drawable.bg_garbage_clean_complete)
            showFragment(GarbageScanFragment.Companion.newInstance(null))
        }
        reportPageShow()

        PageAdManager.INSTANCE.showBannerAdInApp(this, "trash_clean_after_standalone")

    }

    fun showFragment(fragment: Fragment) {
        supportFragmentManager.apply {
            beginTransaction().run {
                // Only a fragment without arguments gets the source extra, which may be null if
                // none was passed. A fragment built with its own bundle keeps that bundle.
                if (fragment.arguments == null) {
                    val bundle = Bundle()
                    bundle.putString("source", intent.getStringExtra("source"))
                    fragment.arguments = bundle
                }
                replace(R.id.fl_container, fragment)
                // Allows state loss, so the commit does not throw if it runs after the activity
                // state is saved.
                commitAllowingStateLoss()
            }
        }
    }

    fun showStopDialog() {
        stopDialog = ConfirmStopDialog(this).apply {
            setSource("trash_clean_page")
            setConfirmListener {
                dismiss()
                exitWithAd()
            }

            // When the activity is no longer alive the dialog is not shown, but it is still built
            // and stored.
            if (SystemInfo2.isActivityAlive(this@WifiGarbageCleanActivity)) {
                show()
            }
        }
    }

    /**
     * 初始化返回按钮图标
     */
    fun initBackButton() {
        val iconSize = resources.getDimension(R.dimen.dp_24).toInt()
        val drawable = AppCompatResources.getDrawable(this, R.drawable.ic_back_primary)
        drawable?.setBounds(0, 0, iconSize, iconSize)
        binding.mTitle.setCompoundDrawablesRelative(drawable, null, null, null)

        binding.mTitle.setOnClickListener {
            showStopDialog()
        }
    }

    fun bindBackClick() {
        // setupViews calls this after initBackButton, so this guarded listener replaces the one
        // set there and reaches the dialog through onBackPressed.
        binding.mTitle.setOnClickListener {
            if (ClickGuard.isAllowed()) {
                onBackPressed()
            }
        }
    }

    fun reportPageShow() {
        val params = EventParams()
        params.put("source", intent.getStringExtra("source"))

        TrackHelper.track(
            "event_trash_clean_page_show",
            params.build()
        )
    }

    fun setBackground(resId: Int) {
        binding.mContent.setBackgroundResource(resId)
    }

    private fun exitWithAd() {
        // finish runs only from the ad manager's callback, not right away.
        PageAdManager.INSTANCE.showAdWithTimeout(this, "trash_clean_after_standalone") {
            finish()
        }
    }
}
