package app.clean.viewmodel

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.vm.BaseViewModel
import app.common.wifi.AppListAdapter
import app.core.ui.base.BaseViewModelFragment
import app.launcher.FeatureLauncher
import app.ui.binding.ScrollableHomeBinding
import app.wifi.core.model.SecurityType
import app.wifi.dialog.WifiListAdapter
import com.fendelia.server.ctslink.R
import com.fendelia.server.ctslink.module.wifimanager.WifiInfoActivity

/**
 * The connect tab: the WiFi networks around (WifiListAdapter over the app's WifiConnector), the
 * connected one's name and address on top; a tapped network opens its page, where it connects.
 */
class WifiSpeedFragment : BaseViewModelFragment<BaseViewModel, ScrollableHomeBinding>(),
    WifiListAdapter.WifiItemClickListener {
    private val adapter = WifiListAdapter(null)

    override fun getLayoutId(): Int = R.layout.lbesec_fragment_wifi_speed

    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun initView() {
        adapter.listener = this
        binding.recyclerList.layoutManager = LinearLayoutManager(context)
        binding.recyclerList.adapter = adapter
        AppListAdapter.getAdapter()!!.wifiList.observe(viewLifecycleOwner) { list ->
            // The connector marks a refused password by its message, the list by the access point.
            adapter.setData(list, list.filter { it.errorMessage.isNotEmpty() }.map { it.bssid })
            val connected = list.firstOrNull { it.isConnected }
            binding.tvHint.text = connected?.name() ?: getString(R.string.wifi_not_connected)
            binding.tvTitle.text = connected?.ip ?: ""
        }
    }

    override fun onResume() {
        super.onResume()
        FeatureLauncher.launch(requireActivity(), true, true)
        AppListAdapter.getAdapter()?.refresh()
    }

    override fun onItemClick(position: Int, root: View, wifi: SecurityType?) {
        WifiInfoActivity.start(requireContext(), wifi ?: return)
    }

    companion object companion {
        /** The callers name their package; the tab is the same for each. */
        @Suppress("UNUSED_PARAMETER")
        fun newInstance(pkgName: String?) = WifiSpeedFragment()
    }
}
