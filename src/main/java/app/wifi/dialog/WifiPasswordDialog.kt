package app.wifi.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.dialog.BaseDialog
import app.tracking.helper.TrackHelper
import app.tracking.helper.params.EventParams
import app.ui.binding.WifiPasswordBinding
import app.wifi.core.model.SecurityType
import com.fendelia.server.ctslink.R
import com.fendelia.server.ctslink.module.wifimanager.WifiPassWordView

/**
 * Asks for a WiFi network's password. The confirm hands the password to the listener and waits for
 * the connection; the page dismisses the dialog once the network connects, reports a refused
 * password, and the listener hears when no answer comes in time.
 */
class WifiPasswordDialog(context: Context) : BaseDialog(context) {
    // The binding names the views by slot: actionText is the title, hintText the error line,
    // titleText the cancel and valueText the confirm.
    private lateinit var binding: WifiPasswordBinding
    private val handler = Handler(Looper.getMainLooper())
    private val timeout = Runnable { onConnectTimeout() }
    private var wifi: SecurityType? = null
    private var listener: PasswordListener? = null
    /** How the password showed (hidden or in clear) before the wait. */
    private var typingMode = WifiPassWordView.Mode.PASSWORD

    interface PasswordListener {
        fun onSubmit(password: String?)

        fun onTimeout()
    }

    override fun createView(parent: ViewGroup?): View {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent!!.context), R.layout.lbesec_dialog_wifi_connect, parent, false
        )
        binding.titleText.setOnClickListener { onClose() }
        binding.valueText.setOnClickListener { submit() }
        initView()
        return binding.root
    }

    fun setDialogTitle(title: String) {
        binding.actionText.text = title
    }

    fun setWifi(wifi: SecurityType?) {
        this.wifi = wifi
    }

    fun setListener(listener: PasswordListener) {
        this.listener = listener
    }

    /**
     * The supplicant refused the password: the wait ends, the error is shown and tracked, and the
     * password may be typed again.
     */
    fun reportPasswordError(securityType: Int) {
        handler.removeCallbacks(timeout)
        binding.passwordView.setTextMode(typingMode)
        binding.hintText.text = context.getString(R.string.wifi_password_error)
        val params = EventParams()
        params.put("result", "fail")
        params.put("reason", "password_error")
        params.put("ssid", wifi?.name())
        params.put("security_type", securityType)
        TrackHelper.track("event_wifi_manage_password_information", params.build())
    }

    override fun dismiss() {
        handler.removeCallbacks(timeout)
        super.dismiss()
    }

    private fun submit() {
        val password = binding.passwordView.text
        binding.hintText.text = ""
        listener?.onSubmit(password)
        if (password.isNotEmpty()) {
            if (binding.passwordView.mode != WifiPassWordView.Mode.LOADING) {
                typingMode = binding.passwordView.mode
            }
            binding.passwordView.setTextMode(WifiPassWordView.Mode.LOADING)
            handler.removeCallbacks(timeout)
            handler.postDelayed(timeout, CONNECT_TIMEOUT_MILLIS)
        }
    }

    private fun onConnectTimeout() {
        binding.passwordView.setTextMode(typingMode)
        binding.hintText.text = context.getString(R.string.wifi_connect_timeout)
        listener?.onTimeout()
    }

    companion object {
        const val CONNECT_TIMEOUT_MILLIS = 15000L
    }
}
