package app.wifi.main.ui.module.boost.result

import android.os.Bundle
import app.base.vm.BaseViewModel
import app.core.ui.base.BaseViewModelFragment
import app.ui.binding.ResultDescBinding
import com.fendelia.server.ctslink.R

/**
 * The power boost's result header. Its layout has one line: the description (the second one the
 * page hands on has no place in it).
 */
class HighlyAccFragment : BaseViewModelFragment<BaseViewModel, ResultDescBinding>() {
    override fun getLayoutId(): Int = R.layout.lbesec_fragment_highly_acc_result

    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun initView() {
        binding.titleText.text = arguments?.getString("desc")
    }

    companion object {
        fun newInstance(desc: String?, desc2: String?): HighlyAccFragment =
            HighlyAccFragment().apply { arguments = Bundle().apply { putString("desc", desc) } }
    }
}
