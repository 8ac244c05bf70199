/*
 * Result header that shows three preformatted measurements: delay, download and upload. They pass
 * from newInstance to initView as arguments, and requireArguments makes that path mandatory.
 */
package app.wifi.main.ui.module.speed

import android.os.Bundle
import app.base.vm.BaseViewModel
import app.core.ui.base.BaseViewModelFragment
import app.ui.binding.NetDelayBinding
import com.fendelia.server.ctslink.R

/**
 * The speed test's result header: delay, download and upload as measured.
 */
class SpeedTestFragment : BaseViewModelFragment<BaseViewModel, NetDelayBinding>() {
    override fun getLayoutId(): Int = R.layout.lbesec_fragment_speed_info

    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun initView() {
        // requireArguments throws IllegalStateException if the fragment was not created through
        // newInstance.
        val args = requireArguments()
        // The binding names do not describe the content: textView holds the delay, textSubtitle
        // the download and battery_desc the upload.
        binding.textView.text = args.getString("delay")
        binding.textSubtitle.text = args.getString("download")
        binding.battery_desc.text = args.getString("upload")
    }

    companion object {
        fun newInstance(delay: String, download: String, upload: String): SpeedTestFragment =
            SpeedTestFragment().apply {
                arguments = Bundle().apply {
                    putString("delay", delay)
                    putString("download", download)
                    putString("upload", upload)
                }
            }
    }
}
