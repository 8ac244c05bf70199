/*
 * Shows the progress of a virus scan run by AntiVirusViewModel and hands off to a result page when
 * it completes. initView pads the progress bar, hides the host activity's back control, then
 * attaches observers and starts the scan. Percent updates drive the bar and a percentage label,
 * and item updates show the current name. Reaching 100 opens the recommendation page, finishes the
 * activity and stores the scan time and virus app count in ConfigStore.
 */
package app.antivirus.ui

import android.os.Bundle
import app.module.base.util.ConfigStore
import app.ui.binding.LottieProgressBinding
import com.fendelia.server.ctslink.R
import com.fendelia.server.ctslink.module.antivirus.WifiAntiVirusActivity
import com.fendelia.server.ctslink.module.complete.CompleteRecommendType
import com.fendelia.server.ctslink.module.complete.WifiRecommandActivity
import com.torsavio.library.function.antivirus.AntiVirusViewModel
import androidx.lifecycle.Observer
import app.core.ui.base.BaseViewModelFragment
import app.base.utils.system.SystemInfo2

class AntiVirusFragment2 : BaseViewModelFragment<AntiVirusViewModel, LottieProgressBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.lbesec_fragment_virus_clean_layout
    }

    override fun getViewModelClass(): Class<AntiVirusViewModel> {
        return AntiVirusViewModel::class.java
    }

    override fun initView() {
        context?.let { context ->
            binding.progressBar.setProgressPadding(SystemInfo2.dpToPx(context, 2))
            (activity as WifiAntiVirusActivity).showBack(false)
        }

        observeViewModel()
    }

    private fun observeViewModel() {
        // Observe clean risk percent
        viewModel.getCleanRiskPercent().observe(this, object : Observer<Int> {
            override fun onChanged(integer: Int) {
                if (integer != null) {
                    binding.progressBar.progress = integer
                    // "%d%%" renders 42 as "42%".
                    binding.tvProgressValue.text = String.format("%d%%", integer)
                    // Exactly 100 marks completion; lower values only move the bar and label.
                    if (integer == 100) {
                        showResultAndFinish()
                    }
                }
            }
        })

        // Observe clean risk item
        viewModel.getCleanRiskItem().observe(this, object : Observer<String> {
            override fun onChanged(virusName: String) {
                binding.tvAntiVirusName.text = virusName
            }
        })

        // Start scanning
        viewModel.startScan()
    }

    private fun showResultAndFinish() {
        // When detached, nothing is opened, finished or saved.
        val context = getContext() ?: return
        WifiRecommandActivity.Companion.startRecommendPageSimple(
            context,
            context.resources.getString(R.string.anti_virus),
            "您的手机已经很安全了", "",
            CompleteRecommendType.ANTIVIRUS,
            "event_finish_page_show",
            "antivirus",
            "event_antivirus_finish_page_close"
        )

        // The result page is started before finishing, so the next screen opens as this activity
        // closes; the time and count are saved afterwards.
        activity?.finish()
        ConfigStore.putLong("pre_anti_virus_time", System.currentTimeMillis())
        // The count is read from getVirusAppCount at finish time and stored next to the timestamp.
        ConfigStore.putInt("pre_anti_virus_count", viewModel.getVirusAppCount().value!!)
    }

    companion object {
        /**
         * The optional bundle becomes the arguments as-is; this class reads nothing from it.
         */
        fun newInstance(bundle: Bundle? = null): AntiVirusFragment2 {
            val fragment = AntiVirusFragment2()
            fragment.arguments = bundle
            return fragment
        }
    }
}
