/*
 * Result header for four preformatted traffic figures. newInstance stores them as arguments, and
 * initView copies each into the layout. requireArguments ties the fragment to newInstance.
 */
package app.wifi.main.ui.module.flow

import android.os.Bundle
import app.base.vm.BaseViewModel
import app.core.ui.base.BaseViewModelFragment
import app.ui.binding.NetworkUsageBinding
import com.fendelia.server.ctslink.R

/**
 * The traffic monitor's result header: mobile and WiFi usage this month and today.
 */
class FlowMonitorFragment : BaseViewModelFragment<BaseViewModel, NetworkUsageBinding>() {
    override fun getLayoutId(): Int = R.layout.lbesec_fragment_flow_usage

    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun initView() {
        // requireArguments throws IllegalStateException when no arguments were set, so the
        // fragment must be made through newInstance.
        val args = requireArguments()
        // The binding names do not match the content: titleText shows the mobile month,
        // subtitleText the mobile day, statusText the WiFi month and dateText the WiFi day.
        binding.titleText.text = args.getString("mobile_month")
        binding.subtitleText.text = args.getString("mobile_day")
        binding.statusText.text = args.getString("wifi_month")
        binding.dateText.text = args.getString("wifi_day")
    }

    companion object {
        fun newInstance(mobileMonth: String, mobileDay: String, wifiMonth: String, wifiDay: String): FlowMonitorFragment =
            FlowMonitorFragment().apply {
                arguments = Bundle().apply {
                    putString("mobile_month", mobileMonth)
                    putString("mobile_day", mobileDay)
                    putString("wifi_month", wifiMonth)
                    putString("wifi_day", wifiDay)
                }
            }
    }
}
