/*
 * Runs the power-saving progress screen. It starts the PowerSavingViewModel work and mirrors its
 * progress and current item into the progress bar and texts. When progress reaches 100, it waits
 * one second, opens the completion recommendation page and finishes the host activity. A back
 * press or the top-left icon opens a ConfirmStopDialog, and confirming it finishes the activity
 * through PageAdManager's timed ad call. The dialog is kept in a field so onDestroy can close it.
 */
package app.clean.result

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.Observer
import com.base.core.feature.powersave.PowerSavingItem
import com.base.core.feature.powersave.PowerSavingViewModel
import app.core.ui.base.BaseViewModelFragment
import app.base.utils.system.SystemInfo2
import app.tracking.helper.TrackHelper
import com.fendelia.server.ctslink.R
import app.ads.page.PageAdManager
import ui.videoclean.BackPressHandler
import com.fendelia.server.ctslink.module.complete.CompleteRecommendType
import com.fendelia.server.ctslink.module.complete.WifiRecommandActivity
import app.lockscreen.permission.ConfirmStopDialog
import app.ui.binding.BaseProgressBinding

class CleanResultFragment: BaseViewModelFragment<PowerSavingViewModel, BaseProgressBinding>(), BackPressHandler {

    /**
     * Set from the "source" argument at the end of initView, defaulting to "home"; it is read only
     * when the stop dialog is built.
     */
    private lateinit var mSource: String
    private var currentItem: PowerSavingItem? = null
    private var dialog: ConfirmStopDialog? = null

    companion object {
        /**
         * Stores the source under the same "source" key that initView reads back.
         */
        fun newInstance(source: String) : CleanResultFragment {
            val bundle = Bundle()
            bundle.putString("source", source)
            val fragment = CleanResultFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.lbesec_fragment_power_optimize
    }

    override fun getViewModelClass(): Class<PowerSavingViewModel> {
        return PowerSavingViewModel::class.java
    }

    /**
     * While the activity is alive, the press is consumed (true) and a confirmation is asked for;
     * otherwise false lets the caller handle the press.
     */
    override fun onBackPressed(): Boolean {
        return if (SystemInfo2.isActivityAlive(activity)) {
            showStopDialog()
            true
        } else {
            false
        }
    }

    private fun showFinishPage() {
        TrackHelper.logEvent("event_battery_saving_scan_result")
        binding.tvContent.text = resources.getString(R.string.opened_save_power)
        binding.animationView.cancelAnimation()
        // Leaving is delayed by one second, and the activity is checked again because it may have
        // been closed during the wait.
        binding.root.postDelayed({
            if (SystemInfo2.isActivityAlive(activity)) {
                WifiRecommandActivity.Companion.startRecommendPageSimple(context!!, getContext()?.resources?.getString(R.string.save_power), getContext()?.resources?.getString(R.string.super_save_power_finish), null, CompleteRecommendType.POWER_SAVE, "event_finish_page_show", "battery_saving", null)
                activity!!.finish()
            }
        }, 1000L)
    }

    private fun showStopDialog() {
        dialog = ConfirmStopDialog(context!!).apply {
            setSource(mSource)
            setConfirmListener {
                onClose()
                exitWithAd()
            }
        }
        // The dialog is built whenever this runs but is shown only while the activity is alive.
        if (SystemInfo2.isActivityAlive(activity!!)) dialog?.show()
    }

    @SuppressLint("ResourceType")
    override fun initView() {
        SystemInfo2.applyStatusBarMargin(binding.llTop)
        binding.leftIconView.setOnClickListener {
            onBackPressed()
        }
        binding.animationView.playAnimation()
        observeData()
        mSource = arguments?.getString("source") ?: "home"
    }

    private fun observeData() {
        viewModel.progressData().observe(this, Observer {
            if (it != null) {
                binding.tvPercent.text = it.toString()
                binding.pbCoolDown.progress = it
                // Only an exact 100 triggers the finish page.
                if (it == 100) {
                    showFinishPage()
                }
            }
        })
        viewModel.itemData().observe(this, Observer {
            if (it != null) {
                // Items are compared by reference: a different instance is only stored, while a
                // repeat of the stored instance sets its icon; the content text is updated in both
                // cases.
                if (currentItem !== it) {
                    currentItem = it
                } else {
                    binding.rightIconView.setImageResource(it.iconRes())
                }
                binding.tvContent.text = it.content()
            }
        })
        //开始运行
        viewModel.startSaving()
    }

    private fun exitWithAd() {
        activity?.let {
            // The runnable finishes the activity only if it is still alive when PageAdManager runs
            // it.
            PageAdManager.INSTANCE.showAdWithTimeout(it, "", Runnable {
                if (SystemInfo2.isActivityAlive(it)) {
                    it.finish()
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes any open stop dialog so it does not outlive the fragment.
        dialog?.onClose()
    }


}
