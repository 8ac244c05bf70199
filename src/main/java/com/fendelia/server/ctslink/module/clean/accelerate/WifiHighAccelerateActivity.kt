/*
 * Runs a memory boost screen that scans background apps, shows them in a six-column grid, plays a
 * timed progress animation while the view model cleans them, and then hands off to a
 * recommendation page. The companion's start() reads the last clean time from ConfigStore and
 * skips this screen entirely within an hour of a clean. Visibility drives scanning, because
 * onStart calls checkUsageAccess, which starts a scan only when usage access is granted. Tapping
 * the action button begins cleaning. The cleanDone observer then stores the time and count, waits
 * 800 ms, opens the recommendation page and finishes. Back presses and title taps go through a
 * confirm-stop dialog that shows an ad before closing.
 */
package com.fendelia.server.ctslink.module.clean.accelerate

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.GridLayoutManager
import com.fendelia.server.ctslink.R
import com.fendelia.server.ctslink.module.complete.CompleteRecommendType
import com.fendelia.server.ctslink.module.complete.WifiRecommandActivity
import com.jalritec.ui.base.BaseActivity
import com.torsavio.library.function.memory.MemoryAccelerateViewModel
import app.ui.binding.ScanResultBinding2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import app.module.base.util.ConfigStore
import app.permission.PermissionHelper
import app.base.util.click.ClickGuard
import com.fendelia.server.ctslink.module.clean.adapter.AppListAdapter
import app.base.utils.system.SystemInfo2
import app.network.NetworkChecker
import app.tracking.helper.TrackHelper
import app.ads.page.PageAdManager
import app.lockscreen.permission.ConfirmStopDialog
import app.lockscreen.permission.OpenPermissionDialog
import java.util.Random
import java.util.concurrent.TimeUnit

class WifiHighAccelerateActivity : BaseActivity<MemoryAccelerateViewModel, ScanResultBinding2>() {

    companion object {
        /**
         * One hour, or 3,600,000 ms, is shared by start() and isCacheExpired() as the minimum gap
         * between full boost runs.
         */
        private var cacheIntervalMillis = TimeUnit.HOURS.toMillis(1)

        fun start(cxt: Context, source: String) {
            if (isCacheExpired()) {
                val intent = Intent(cxt, WifiHighAccelerateActivity::class.java)
                intent.putExtra("source", source)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                cxt.startActivity(intent)
            } else {
                // Within the interval the scan is skipped and the same recommendation page opened
                // by the cleanDone observer is shown, with identical arguments.
                WifiRecommandActivity.Companion.startRecommendPageSimple(
                    cxt,
                    cxt.getString(R.string.highly_boost),
                    cxt.getString(R.string.highly_mem_optimized),
                    "",
                    CompleteRecommendType.HIGHLY_ACC,
                    "event_finish_page_show",
                    "power_accelerate_page",
                    null
                )
            }
        }

        /**
         * Reads the timestamp written by the cleanDone observer, and a missing value defaults to
         * 0, so a first run counts as expired. Example: a clean 30 minutes ago gives 1,800,000,
         * which is not above 3,600,000, so this returns false.
         */
        fun isCacheExpired(): Boolean {
            val lastClean = ConfigStore.getLong(
                "pre_memory_accelerate_time", 0L
            )
            // The comparison is strict, so exactly one hour after a clean still counts as not
            // expired.
            return System.currentTimeMillis() - lastClean > cacheIntervalMillis
        }
    }

    private var adapter: AppListAdapter? = null
    private var progressAnimator: ValueAnimator? = null
    /**
     * Set by the appCountData observer and used for the animation duration, and it stays 0 until
     * that observer fires.
     */
    private var appCount = 0
    private var stopDialog: ConfirmStopDialog? = null
    private var accessDialog: OpenPermissionDialog? = null

    /**
     * Back never finishes directly and always routes through the stop dialog.
     */
    override fun onBackPressed() {
        showStopDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops the update listener from writing to binding views after the screen is
        // gone.
        progressAnimator?.cancel()
        progressAnimator = null
        adapter = null
        stopDialog?.onClose()
    }

    override fun onStart() {
        super.onStart()
        // onStart also runs when the user returns from the usage-access settings screen, so a
        // newly granted permission starts the scan without another tap.
        checkUsageAccess()
    }

    private fun initViews() {
        setMemoryTitle(0)
        adapter = AppListAdapter(this)
        binding.recyclerView.layoutManager = GridLayoutManager(this, 6)
        binding.recyclerView.adapter = adapter

        binding.actionButton.setOnClickListener {
            // ClickGuard drops rapid repeat taps before any tracking or work happens.
            if (!ClickGuard.isAllowed()) return@setOnClickListener
            TrackHelper.logEvent("event_power_accelerate_scan_click")
            // When access is granted, checkUsageAccess also calls startScan, so a tap rescans and
            // then cleans. When it is missing, the dialog appears and cleaning does not begin.
            if (!checkUsageAccess()) return@setOnClickListener
            showCleaningView()
        }

        binding.progressBar.setProgressPadding(resources.getDimension(R.dimen.dp_2).toInt())
    }

    override fun setupViews() {
        initViews()
        observeViewModel()
        initBoostButton()
        trackPageShow()
        PageAdManager.INSTANCE.showBannerAdInApp(this, "power_accelerate_after_standalone")
    }

    private fun startProgressAnimation() {
        val apps = viewModel.appList.value
        val random = Random()
        // An empty or not-yet-loaded list returns before the animator is built, leaving the
        // progress to jump to 100 only when cleanDone fires.
        if (apps.isNullOrEmpty()) return
        if (progressAnimator == null) {
            // The animator is built once and reused, and the apps list is captured at that moment,
            // so later list emissions do not reach this listener.
            progressAnimator = ValueAnimator.ofInt(0, 100).apply {
                // Example: with appCount 5 and nextInt(200) giving 0..199, the duration is 1800 +
                // 5·r, which is 1800 to 2795 ms. An appCount of 0 gives a zero-length animation.
                duration =
                    (appCount * 360L) + (appCount * random.nextInt(200))
                addUpdateListener { percent ->
                    val value = percent.animatedValue as Int
                    binding.progressBar.progress = value
                    binding.tvProgressValue.text = value.toString()

                    // Maps percent to an index, so 8 apps at 50 gives 4, while 100 gives 8, which
                    // is clamped to the last index 7.
                    var appPosition = (apps.size * value / 100f).toInt()
                    if (appPosition >= apps.size) {
                        appPosition = apps.size - 1
                    }
                    if (appPosition < 0) {
                        appPosition = 0
                    }
                    if (NetworkChecker.isNetworkAvailable(this@WifiHighAccelerateActivity)) {
                        Glide
                            .with(this@WifiHighAccelerateActivity)
                            .load(apps[appPosition].getIconUrl())
                            .apply(RequestOptions.bitmapTransform(CircleCrop()))
                            .into(binding.tvCleaningAppIcon)
                    }
                }
            }
        }
        // Offline, the animation never starts, even though cleaning was already requested.
        if (!NetworkChecker.isNetworkAvailable(this)) return
        // Guards against restarting the animation from 0 on a second tap while it is still
        // running.
        if (progressAnimator?.isRunning == true) return
        progressAnimator?.start()
    }

    private fun setMemoryTitle(appCount: Int) {
        val countStr = appCount.toString()
        val fullText = resources.getString(R.string.current_background_apps, countStr)
        val spannableString = SpannableString(fullText)
        // Both spans cover the first countStr.length characters of the formatted text, so they
        // style the count only when the string resource places it at the start.
        spannableString.setSpan(
            AbsoluteSizeSpan(SystemInfo2.dpToPx(this, 16)),
            0,
            countStr.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#FFFDFFCA")),
            0,
            countStr.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.tvMemoryTitle.text = spannableString
    }

    private fun checkUsageAccess(): Boolean {
        // Returns true and kicks off a scan when access is present. Otherwise it lazily builds one
        // dialog, reuses it, and returns false.
        if (PermissionHelper.hasUsageAccess(this)) {
            viewModel.startScan()
            return true
        }

        if (accessDialog == null) {
            accessDialog = OpenPermissionDialog(this)
            accessDialog?.apply {
                setPrimaryListener {
                    // This opens the system usage-access settings screen, and coming back triggers
                    // onStart, which checks again.
                    val intent = Intent("android.settings.USAGE_ACCESS_SETTINGS")
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    this@WifiHighAccelerateActivity.startActivity(intent)
                    accessDialog?.onClose()
                }
                setSecondaryListener {
                    accessDialog?.onClose()
                    // Declining the permission closes the whole screen.
                    this@WifiHighAccelerateActivity.finish()
                }
            }
        }
        // Skips show() if the dialog is already visible, since onStart and taps can both reach
        // this point.
        if (accessDialog!!.isShowing) return false
        accessDialog?.show()
        return false
    }

    @SuppressLint("SetTextI18n")
    private fun observeViewModel() {
        // Each emission logs a scan-result event and replaces the grid contents.
        viewModel.appList.observe(this) {
            TrackHelper.logEvent("event_power_accelerate_scan_result")
            adapter?.submitList(it)
        }
        viewModel.appCountData.observe(this) {
            appCount = it
            setMemoryTitle(it)
        }
        // Forces the finished state no matter where the progress animation stands.
        viewModel.cleanDone.observe(this) {
            binding.progressBar.progress = 100
            binding.tvProgressValue.text = "100"
            binding.lottieView.setImageResource(R.drawable.pic_boost)
            binding.subtitleText.setText(R.string.phone_optimized_successfully)
            binding.tvCleaningAppIcon.visibility = View.GONE
            // The 800 ms delay lets the finished state stay visible before leaving.
            binding.root.postDelayed({
                WifiRecommandActivity.Companion.startRecommendPageSimple(
                    this,
                    getString(R.string.highly_boost),
                    getString(R.string.highly_mem_optimized),
                    "",
                    CompleteRecommendType.HIGHLY_ACC,
                    "event_finish_page_show",
                    "power_accelerate_page",
                    null
                )
                finish()
            }, 800)
            // Runs at once, before the delayed block. This timestamp is what makes start() skip
            // the screen for the next hour.
            ConfigStore.putLong(
                "pre_memory_accelerate_time",
                System.currentTimeMillis()
            )
            ConfigStore.putInt(
                "pre_memory_accelerate_count",
                viewModel.getCleanedCount()
            )
        }
    }

    private fun trackPageShow() {
        TrackHelper.trackEvent(
            "event_power_accelerate_page_show",
            "source",
            intent.getStringExtra("source")
        )
    }

    /**
     * 停止清理
     */
    private fun showStopDialog() {
        // A new dialog is created on every call, and stopDialog keeps only the latest one for
        // onDestroy to close.
        val dialog = ConfirmStopDialog(this)
        stopDialog = dialog
        dialog.setSource("power_accelerate_page")
        dialog.setConfirmListener {
            dialog.onClose()
            showAdThenFinish()
        }
        // Offline, the dialog is never shown, so back and title taps have no visible effect.
        if (!NetworkChecker.isNetworkAvailable(this)) return
        dialog.show()
    }

    private fun initBoostButton() {
        // Sizes the back icon to 24dp and places it at the start of the title, and the title's tap
        // then behaves like back.
        val iconSize = resources.getDimension(R.dimen.dp_24).toInt()
        val drawable = AppCompatResources.getDrawable(this, R.drawable.pic_back_ui)
        drawable?.setBounds(0, 0, iconSize, iconSize)
        binding.titleText.setCompoundDrawablesRelative(drawable, null, null, null)
        binding.titleText.setOnClickListener { showStopDialog() }
    }

    private fun showCleaningView() {
        // INVISIBLE rather than GONE keeps the layout space of the scanned-app grid.
        binding.displayAppLayout.visibility = View.INVISIBLE
        binding.cleanAppLayout.visibility = View.VISIBLE
        binding.lottieView.playAnimation()
        // Cleaning is requested before the animation starts, so cleanDone may arrive while the bar
        // is still animating.
        viewModel.startClean()
        startProgressAnimation()
        binding.frameContainer.setBackgroundResource(R.drawable.sc_set_per_bg)
    }

    private fun showAdThenFinish() {
        // finish is passed as the callback, so the screen closes only when showAdWithTimeout
        // invokes it.
        PageAdManager.INSTANCE.showAdWithTimeout(
            this,
            "power_accelerate_after_standalone"
        ) { finish() }
    }

    override fun getViewModelClass(): Class<MemoryAccelerateViewModel> {
        return MemoryAccelerateViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.lbesec_activity_high_accelerate
    }
}
