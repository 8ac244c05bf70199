/*
 * Result header that carries two strings through the fragment arguments. newInstance stores them
 * under "desc" and "desc2", and initView reads them back into the name and value texts.
 */
package app.wifi.main.ui.module.boost.result

import android.os.Bundle
import app.base.vm.BaseViewModel
import app.core.ui.base.BaseViewModelFragment
import app.ui.binding.DescBinding
import com.fendelia.server.ctslink.R

/**
 * The one-key boost's result header: what was freed and how much faster the phone is.
 */
class OneKeyBoostFragment : BaseViewModelFragment<BaseViewModel, DescBinding>() {
    override fun getLayoutId(): Int = R.layout.lbesec_fragment_one_key_result

    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun initView() {
        // A missing argument or key yields null, which leaves the text empty rather than failing.
        binding.nameText.text = arguments?.getString("desc")
        binding.valueText.text = arguments?.getString("desc2")
    }

    companion object {
        /**
         * Either string may be null; the Bundle stores it as null.
         */
        fun newInstance(desc: String?, desc2: String?): OneKeyBoostFragment =
            OneKeyBoostFragment().apply {
                arguments = Bundle().apply {
                    putString("desc", desc)
                    putString("desc2", desc2)
                }
            }
    }
}
