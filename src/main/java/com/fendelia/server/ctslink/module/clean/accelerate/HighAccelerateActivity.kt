/*
 * Runs a memory boost page backed by MemoryAccelerateViewModel. Each time the page starts,
 * checkUsageAccess tests for usage-stats access. When access is granted it asks the view model to
 * load app memory data. Otherwise it shows a UsageAccessDialog that leads either to the system
 * settings or out of the page. initView sets up a six-column app grid, observers for appPercent,
 * appList and loading, and click listeners, each built from the activity. Back goes through the
 * same stop dialog and ad flow as the plain accelerate page, using the power placement.
 */
package com.fendelia.server.ctslink.module.clean.accelerate

import android.animation.ValueAnimator
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Process
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.GridLayoutManager
import com.fendelia.server.ctslink.R
import com.torsavio.library.common.base.BaseActivity
import com.torsavio.library.function.memory.MemoryAccelerateViewModel
import java.util.concurrent.TimeUnit

import core.common.util.view.ExitAdHelper
import core.common.util.event.EventTracker
import core.app.main.feature.ads.FeatureFlags
import core.app.main.feature.module.clean.accelerate.AppListObserver
import core.app.main.feature.module.clean.accelerate.BoostClickListener
import core.app.main.feature.module.clean.accelerate.FuncAnimListener
import core.app.main.feature.module.clean.accelerate.LoadingObserver
import core.app.main.feature.module.clean.accelerate.MemoryAppAdapter
import core.app.main.feature.module.clean.accelerate.MemoryPercentObserver
import core.app.main.feature.module.clean.accelerate.PowerAdCallback
import core.app.main.feature.module.dialog.CleanConfirmDialog
import core.app.main.feature.module.dialog.UsageAccessDialog
import core.ui.layout.page.databinding.ActivityHighAccelerateBinding

class HighAccelerateActivity : BaseActivity<MemoryAccelerateViewModel, ActivityHighAccelerateBinding>() {
    /**
     * Cleared in onDestroy so the activity drops its adapter reference.
     */
    var appAdapter: MemoryAppAdapter? = null
    var usageDialog: UsageAccessDialog? = null
    var stopDialog: CleanConfirmDialog? = null
    var pendingCount = 0

    var progressAnimator: ValueAnimator? = null

    override fun onBackPressed() {
        showStopDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        appAdapter = null
        stopDialog?.dismiss()
    }

    /**
     * The check runs on every start, so returning from the usage-access settings screen checks
     * again and loads the data once access is granted.
     */
    override fun onStart() {
        super.onStart()
        checkUsageAccess()
    }

    /**
     * The spans always cover the first nums.length characters of the formatted string. For sum 12
     * that is characters 0 to 2, so they style the count only when the string resource puts the
     * placeholder first.
     */
    fun showAppCount(sum: Int) {
        val nums = sum.toString()
        val res = resources.getString(R.string.current_background_apps, nums)
        val sp = SpannableString(res)
        // AbsoluteSizeSpan takes pixels by default, so 16 dp is converted to pixels here.
        val fontSize = ExitAdHelper.dpToPx(this, 16)
        sp.setSpan(AbsoluteSizeSpan(fontSize), 0, nums.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        val numColor = Color.parseColor("#FFFDFFCA")
        sp.setSpan(ForegroundColorSpan(numColor), 0, nums.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        binding.tvMemoryTitle.text = sp
    }

    fun showStopDialog() {
        val dialog = CleanConfirmDialog(this)
        // Kept so onDestroy can dismiss it; each call replaces the previous reference.
        stopDialog = dialog
        dialog.setPageName("power_accelerate_page")
        dialog.setConfirmListener {
            dialog.dismiss()
            FeatureFlags.showAd(
                this@HighAccelerateActivity,
                "power_accelerate_after_standalone",
                PowerAdCallback(this@HighAccelerateActivity)
            )

        }
        // When no ad is ready, Back closes the page without asking.
        if (ExitAdHelper.isAdReady(this)) {
            dialog.show()
        } else {
            finish()
        }
    }

    override fun getLayoutId() =  com.fendelia.server.ctslink.R.layout.activity_high_accelerate

    override fun getViewModelClass() = MemoryAccelerateViewModel::class.java

    /**
     * Returns true and starts loading when access is granted. Otherwise it shows the access dialog
     * and returns false.
     */
    fun checkUsageAccess(): Boolean {
        var ifGet = false
        try {
            val hasPermission: Int
            val appOpsManager =
                getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            // checkOpNoThrow reports a mode instead of throwing. Only MODE_ALLOWED counts as
            // granted, so MODE_DEFAULT is treated as denied here.
            hasPermission = appOpsManager.checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(),
                packageName
            )
            ifGet = hasPermission == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            ifGet = false
        }
        // Second check for API 23 and above, used only when the AppOps check did not grant access;
        // if it throws, access stays denied.
        if (!ifGet && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                ifGet =
                    checkSelfPermission("android.permission.PACKAGE_USAGE_STATS") == PackageManager.PERMISSION_GRANTED
            } catch (e: Exception) {
                // permission stays not granted
            }
        }
        if (ifGet) {
            viewModel.loadMemoryAppInfo()
        } else {
            // The dialog is created once and reused, so repeated onStart calls do not build new
            // dialogs.
            if (usageDialog == null) {
                usageDialog = UsageAccessDialog(this)
                usageDialog?.setPositiveListener {
                    val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
                    // After opening the settings screen the dialog is dismissed but the activity
                    // stays, so onStart checks access again when the user comes back.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent)
                    usageDialog?.dismiss()
                }
                usageDialog?.setNegativeListener {
                    usageDialog?.dismiss()
                    // Declining the dialog leaves the page, because the page cannot load without
                    // access.
                    finish()
                }
            }
            // Stops the same dialog from being shown twice when onStart runs again while it is
            // still open.
            if (!usageDialog!!.isShowing) {
                usageDialog?.show()
            }
            return false
        }
        return true
    }

    override fun initView() {
        // Shows a count of 0 until the view model delivers data.
        showAppCount(0)
        appAdapter = MemoryAppAdapter(this)
        binding.recyclerView.layoutManager = GridLayoutManager(this, 6)
        binding.recyclerView.adapter = appAdapter
        binding.btnBack.setOnClickListener(FuncAnimListener(this))
        // getDimension returns the dp_2 value in pixels as a float, which is then cut to an int.
        val padding = resources.getDimension(R.dimen.dp_2).toInt()
        binding.circleProgress.setProgressPadding(padding)
        viewModel.appPercent.observe(this, MemoryPercentObserver(this))
        viewModel.appList.observe(this, AppListObserver(this))
        viewModel.loading.observe(this, LoadingObserver(this))
        val imgSize = resources.getDimension(R.dimen.dp_24).toInt()
        val drawableStart: Drawable? =
            AppCompatResources.getDrawable(this, R.drawable.white_back)
        // setCompoundDrawablesRelative uses the drawable's existing bounds, so they are set here
        // to a square of dp_24 pixels.
        drawableStart?.setBounds(0, 0, imgSize, imgSize)
        binding.tvAccelerate.setCompoundDrawablesRelative(drawableStart, null, null, null)
        binding.tvAccelerate.setOnClickListener(BoostClickListener(this))
        // getStringExtra gives null when the "source" extra is missing.
        EventTracker.log("event_power_accelerate_page_show", "source", intent.getStringExtra("source"))
        FeatureFlags.preloadAd(this, "power_accelerate_after_standalone")
    }

    companion object {

        /**
         * One hour in milliseconds, that is 3,600,000. It is a var, so it can be changed at
         * runtime.
         */
        var CHECK_INTERVAL_MILLIS = TimeUnit.HOURS.toMillis(1)
        val DEFAULT_INSTANCE: HighAccelerateActivity? = null

    }
}
