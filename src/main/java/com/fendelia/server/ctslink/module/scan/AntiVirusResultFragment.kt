/*
 * Lists the package names in the view model's selected-virus list, shows their count and logs a
 * scan-result event. The action button, when storage permission is held, swaps the host
 * WifiAntiVirusActivity to AntiVirusFragment2. The selected list must be non-null by initView,
 * because both the count and the report dereference it with !!.
 */
package com.fendelia.server.ctslink.module.scan

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.antivirus.ui.AntiVirusFragment2
import app.antivirus.ui.AppListAdapter
import app.core.data.virus.VirusItem
import app.core.ui.base.BaseViewModelFragment
import app.permission.PermissionHelper
import app.tracking.helper.TrackHelper
import app.tracking.helper.params.EventParams
import app.ui.binding.ListBaseBinding
import com.fendelia.server.ctslink.R
import com.fendelia.server.ctslink.module.antivirus.WifiAntiVirusActivity
import com.torsavio.library.function.antivirus.AntiVirusViewModel

/**
 * Shows the selected virus list and reports the scan result; its button starts the clean-up
 * (AntiVirusFragment2), which ends on the recommend page.
 */
class AntiVirusResultFragment : BaseViewModelFragment<AntiVirusViewModel, ListBaseBinding>(){

    companion object {
        /**
         * A null bundle leaves the arguments null.
         */
        fun newInstance(bundle: Bundle? = null): AntiVirusResultFragment = AntiVirusResultFragment().apply {
            arguments = bundle
        }
    }

    override fun getLayoutId(): Int =  R.layout.lbesec_fragment_virus_result_layout
    override fun getViewModelClass(): Class<AntiVirusViewModel> = AntiVirusViewModel::class.java

    private var adapter: AppListAdapter? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is released together with the view, since it is rebuilt in initView.
        adapter?.release()
    }

    override fun initView() {
        // A null context skips the list setup, but the button listener and the report still run.
        context?.apply {
            adapter = AppListAdapter(this)
            binding.recyclerView.run {
                layoutManager = LinearLayoutManager(this@apply)
                // Qualified because inside run the receiver is the RecyclerView, whose own adapter
                // property would shadow the field.
                adapter = this@AntiVirusResultFragment.adapter
            }
            val virusList = viewModel.getSelectVirusList().value
            adapter?.setItems(buildItems(virusList))
            binding.tvEmpty.text = virusList!!.size.toString()
        }
        binding.btnAction.setOnClickListener {
            // Without storage permission the tap does nothing. No permission request is made here.
            if(!PermissionHelper.hasStoragePermission()){
                return@setOnClickListener
            }
            (activity as WifiAntiVirusActivity).showFragment(AntiVirusFragment2.newInstance())
            TrackHelper.logEvent("event_antivirus_scan_click")
        }
        reportScanResult()
    }

    /**
     * The first entry gets icon_moca and the rest icon_hard. For example, [a, b, c] maps to moca,
     * hard, hard. A null list yields an empty list.
     */
    private fun buildItems(packageList: List<String>?): List<VirusItem> {
        val set = ArrayList<VirusItem>()
        packageList?.forEachIndexed { index, packageName ->
            set.add(VirusItem(if (index == 0)R.drawable.icon_moca else R.drawable.icon_hard, packageName))
        }
        return set
    }

    private fun reportScanResult() {
        val findNum = viewModel.getSelectVirusList().value!!.size
        val params = EventParams().apply {
            // "need" is sent when at least one entry was found, and "clean" when there are zero.
            put("status", if(findNum > 0){
                "need"
            }else{
                "clean"
            })
        }.build()
        TrackHelper.track("event_antivirus_scan_result", params)
    }
}
