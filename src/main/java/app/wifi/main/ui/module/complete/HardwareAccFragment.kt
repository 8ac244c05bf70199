/*
 * Shows the one sentence found under "hard_desc" in the bundle passed to newInstance. The bundle
 * is attached whole, so the caller must put the text under that key.
 */
package app.wifi.main.ui.module.complete

import android.os.Bundle
import app.base.vm.BaseViewModel
import app.core.ui.base.BaseViewModelFragment
import app.ui.binding.ItemIconDescBinding
import com.fendelia.server.ctslink.R

/**
 * The result page's header for the features whose result is one sentence ("hard_desc").
 */
class HardwareAccFragment : BaseViewModelFragment<BaseViewModel, ItemIconDescBinding>() {
    override fun getLayoutId(): Int = R.layout.lbesec_fragment_cp_hardware_acceleration

    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun initView() {
        // An absent key or absent arguments leave the text empty.
        binding.tvContent.text = arguments?.getString("hard_desc")
    }

    companion object {
        fun newInstance(bundle: Bundle): HardwareAccFragment = HardwareAccFragment().apply { arguments = bundle }
    }
}
