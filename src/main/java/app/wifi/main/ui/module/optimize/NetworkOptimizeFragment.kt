/*
 * Shows a fixed layout. The bundle passed to newInstance is attached as arguments, but this
 * fragment never reads it.
 */
package app.wifi.main.ui.module.optimize

import android.os.Bundle
import app.base.vm.BaseViewModel
import app.core.ui.base.BaseViewModelFragment
import app.ui.binding.ExtDescBinding
import com.fendelia.server.ctslink.R

/**
 * The network optimisation's result header; its layout says the network is optimised.
 */
class NetworkOptimizeFragment : BaseViewModelFragment<BaseViewModel, ExtDescBinding>() {
    override fun getLayoutId(): Int = R.layout.lbesec_fragment_net_opt_result

    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    /**
     * Empty, because everything on screen comes from the layout.
     */
    override fun initView() {
    }

    companion object {
        fun newInstance(bundle: Bundle): NetworkOptimizeFragment = NetworkOptimizeFragment().apply { arguments = bundle }
    }
}
