/*
 * Puts the score string given to newInstance into the layout's text view, passing it through the
 * "score" argument.
 */
package app.wifi.main.ui.module.speed

import android.os.Bundle
import app.base.vm.BaseViewModel
import app.core.ui.base.BaseViewModelFragment
import app.ui.binding.ScoreBinding
import com.fendelia.server.ctslink.R

/**
 * The WiFi evaluation's result header: its score.
 */
class EvaluateNetFragment : BaseViewModelFragment<BaseViewModel, ScoreBinding>() {
    override fun getLayoutId(): Int = R.layout.lbesec_fragment_evaluate_result

    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun initView() {
        // The score is shown exactly as given; a null score or missing arguments leave the text
        // empty.
        binding.textView.text = arguments?.getString("score")
    }

    companion object {
        fun newInstance(score: String?): EvaluateNetFragment =
            EvaluateNetFragment().apply { arguments = Bundle().apply { putString("score", score) } }
    }
}
