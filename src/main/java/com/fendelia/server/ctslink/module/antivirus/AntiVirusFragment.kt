/*
 * Runs an antivirus scan screen: it shows scan progress, the item being scanned and the
 * infected-app count, then decides where to go when the scan ends. initView sets the progress bar
 * padding and calls initViewModel. That method registers observers on the view model's scan
 * percent, item list and virus count. It then tracks the page show, starts a background scanner
 * request, loads the item names and starts the scan. The count observer stores virusCount, which
 * the percent observer reads at 100%. A clean scan leads to toResultPage, which saves the time and
 * count that WifiAntiVirusActivity.isScanExpired later checks.
 */
package com.fendelia.server.ctslink.module.antivirus

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Observer
import app.core.ui.base.BaseViewModelFragment
import app.function.file.data.model.entity.FileItem
import app.module.base.util.ConfigStore
import app.ui.binding.ProgressBaseBinding
import com.fendelia.server.ctslink.R
import com.fendelia.server.ctslink.module.complete.CompleteRecommendType
import com.fendelia.server.ctslink.module.complete.WifiRecommandActivity
import com.fendelia.server.ctslink.module.scan.AntiVirusResultFragment
import app.antivirus.ui.AppScanner
import com.torsavio.library.function.antivirus.AntiVirusManager
import com.torsavio.library.function.antivirus.AntiVirusViewModel
import app.base.utils.system.SystemInfo2
import app.tracking.helper.params.EventParams
import app.tracking.helper.TrackHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AntiVirusFragment : BaseViewModelFragment<AntiVirusViewModel, ProgressBaseBinding>() {
    val logTag = "AntiVirusFragment"

    // -1 until the scan has reported how many infected apps it found
    private var virusCount = -1

    override fun getViewModelClass(): Class<AntiVirusViewModel> {
        return AntiVirusViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.lbesec_fragment_anti_virus_layout
    }

    override fun initView() {
        context?.let {
            binding.progressBar.setProgressPadding(SystemInfo2.dpToPx(it, 2))
        }
        initViewModel()
    }

    fun initViewModel() {
        // Drives the bar and the "%d%%" label, so 42 shows as "42%".
        viewModel.getScanPercent().observe(this, Observer {
            it?.let {
                binding.progressBar.progress = it
                binding.tvProgressValue.text = String.format("%d%%", it)

                // At 100 the branch runs after a delay of 0 ms if the AntiVirusManager config is
                // ready, otherwise 200 ms.
                if (it == 100) {
                    binding.progressBar.postDelayed({
                        // The host must be alive and a WifiAntiVirusActivity before the cast
                        // below; otherwise nothing happens.
                        if (activity != null && !activity!!.isFinishing
                            && activity is WifiAntiVirusActivity
                        ) {
                            if (virusCount == 0) {
                                toResultPage()
                            } else if (virusCount > 0
                            ) {
                                (activity as WifiAntiVirusActivity).showFragment(
                                    AntiVirusResultFragment.newInstance()
                                )
                            }
                        }
                    }, if (AntiVirusManager.getConfig().isReady) 0L else 200L
                    )
                }
            }
        })
        // Shows the file name of the last selected item, e.g. [a selected, b, c selected] shows c;
        // with none selected the text is left unchanged.
        viewModel.getScanItemList().observe(this, Observer {
            it?.let {
                var last: FileItem? = null
                for (fileItem in it) {
                    if (fileItem.isSelected) {
                        last = fileItem
                    }
                }
                last?.let {
                    binding.tvAntiVirusName.text = it.file.name
                }
            }
        })
        // Null counts are skipped, so virusCount keeps its previous value.
        viewModel.getVirusAppCount().observe(this, Observer {
            if (it != null) {
                virusCount = it
                binding.tvAntiVirusCount.text = it.toString()
            }
        })
        trackPageShow()

        GlobalScope.launch(Dispatchers.IO) {
            try {
                val antiVirusList = AppScanner.requestVirusScan()
                Log.i(logTag, "virusData:$antiVirusList")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Names are loaded before startScan so the scan has its item list to report from.
        viewModel.loadVirusNames(R.array.scan_anti_virus_item)
        viewModel.startScan()
    }

    /**
     * Opens the antivirus recommendation page and finishes the host. It also records the scan time
     * and infected count under the keys that the activity's isScanExpired reads.
     */
    private fun toResultPage() {
        context?.apply {
            WifiRecommandActivity.Companion.startRecommendPageSimple(
                this,
                resources.getString(R.string.anti_virus),
                resources.getString(R.string.anti_virus_cd_tip),
                "",
                CompleteRecommendType.ANTIVIRUS,
                "event_finish_page_show",
                "antivirus",
                "event_antivirus_finish_page_close"
            )
            activity?.finish()
            ConfigStore.putLong("pre_anti_virus_time", System.currentTimeMillis())
            ConfigStore.putInt("pre_anti_virus_count", viewModel.getVirusAppCount().value!!)
        }
    }

    /**
     * Tracks only when arguments exist; showFragment in the host activity always sets them and
     * copies in its "source" extra.
     */
    fun trackPageShow() {
        arguments?.let {
            val builder = EventParams()
            builder.put("source", it.getString("source"))
            TrackHelper.track("event_antivirus_scan_page_show", builder.build())
        }
    }

    companion object {
        /**
         * A null bundle is replaced with an empty one by showFragment before the commit.
         */
        fun newInstance(bundle: Bundle? = null): AntiVirusFragment {
            val fragment = AntiVirusFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
