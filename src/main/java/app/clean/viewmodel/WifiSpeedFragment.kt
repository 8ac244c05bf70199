package app.clean.viewmodel

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.vm.BaseViewModel
import app.common.wifi.AppListAdapter
import app.core.ui.base.BaseViewModelFragment
import app.launcher.FeatureLauncher
import app.network.NetworkChecker
import app.ui.binding.ScrollableHomeBinding
import app.wifi.core.model.SecurityType
import app.wifi.dialog.WifiListAdapter
import com.fendelia.server.ctslink.R
import com.fendelia.server.ctslink.module.network.WifiNetworkOptimizeActivity
import com.fendelia.server.ctslink.module.wifimanager.WifiInfoActivity
import com.fendelia.server.ctslink.module.wifispeed.WifiEvaluateActivity
import com.fendelia.server.ctslink.module.wifispeed.WifiNetSpeedActivity
import com.jalritec.module_base.network.WifiInfoManager

/**
 * The connect tab: the WiFi networks around (WifiListAdapter over the app's WifiConnector), the
 * connected one's name and address on top; a tapped network opens its page, where it connects.
 * Its three buttons start the WiFi tools for the connected network, as the lock screen does.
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
        binding.btnPrimary.setOnClickListener {
            WifiNetworkOptimizeActivity.start(requireActivity(), "" + WifiInfoManager.instance.currentSsid())
        }
        binding.btnSecondary.setOnClickListener {
            if (NetworkChecker.isNetworkAvailable(requireContext())) {
                WifiNetSpeedActivity.start2(requireActivity(), "home")
            } else {
                Toast.makeText(activity, R.string.no_network, Toast.LENGTH_SHORT).show()
            }
        }
        binding.btnTertiary.setOnClickListener {
            if (NetworkChecker.isWifiConnected(requireContext())) {
                WifiEvaluateActivity.start(requireActivity(), "" + WifiInfoManager.instance.currentSsid())
            } else {
                Toast.makeText(activity, R.string.please_connect_wifi, Toast.LENGTH_SHORT).show()
            }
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
