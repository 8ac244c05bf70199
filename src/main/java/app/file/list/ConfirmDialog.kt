/*
 * Shows a non-cancelable confirmation dialog whose confirm button starts disabled and greyed while
 * a main-looper Handler counts down, then turns blue and becomes enabled. The handler and the
 * click listeners share the local count and the binding. Pressing confirm clears queued countdown
 * messages, passes the ClickGuard check, dismisses the dialog and only then runs confirmClick.
 * Side margins are set after show, once the dialog has attached the root view.
 */
package app.file.list

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.fendelia.server.ctslink.R
import com.fendelia.server.ctslink.App
import app.base.util.click.ClickGuard
import app.base.utils.system.SystemInfo2
import app.ui.binding.TextQuadBinding

object ConfirmDialog {

    fun show(
        context: Context?, title: String?, des: String?,
        confirmClick: View.OnClickListener, cancelClick: View.OnClickListener?
    ) {

        val binding: TextQuadBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.lbesec_dialog_delete_confirm_layout, null, false
        )

        App.getInstance()

        // Seconds left before confirm unlocks. The handler shows 5, 4, 3, 2 and 1 at one-second
        // steps, then enables the button at 0, about five seconds after show.
        var count = 5

        // Counts down once per second before the confirm button is enabled
        val handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when {
                    count > 0 -> {
                        // The delay_delete format string receives the remaining count. The count
                        // is decremented only after the text is set, so the first message shows 5.
                        binding.tvConfirm.text = context!!.getString(R.string.delay_delete, count)
                        binding.tvConfirm.setTextColor(
                            context!!.resources.getColor(
                                R.color.black_alpha_20
                            )
                        )
                        count--
                        sendEmptyMessageDelayed(0, 1000)
                    }
                    count == 0 -> {
                        binding.tvConfirm.setTextColor(Color.parseColor("#217AF4"))
                        binding.tvConfirm.isEnabled = true
                        binding.tvConfirm.setText(R.string.delete)
                    }
                }

            }
        }
        // The message is posted, not handled inline, so the disable on the next lines takes effect
        // before the first countdown tick runs.
        handler.sendEmptyMessage(0)

        binding.tvConfirm.isEnabled = false

        binding.tvTitle.text = title
        binding.tvDes.text = des

        val dialogBuilder = AlertDialog.Builder(context!!, R.style.TipsDialog)
        dialogBuilder.setView(binding.root).setCancelable(false)
        val alertDialog = dialogBuilder.create()
        alertDialog.setOnDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(dialog: DialogInterface?) {

            }

        })

        binding.tvCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The caller's cancel callback runs before the dialog closes.
                cancelClick?.onClick(v)
                alertDialog.dismiss()
            }

        })
        binding.tvConfirm.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                handler.removeCallbacksAndMessages(null)
                if (!ClickGuard.isAllowed()) {
                    return
                }
                alertDialog.dismiss()
                confirmClick.onClick(v)
            }

        })
        alertDialog.show()
        // The root was inflated with a null parent, so it has no layout params of its own. The
        // cast relies on the params the dialog window gives it during show.
        val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        val margin = SystemInfo2.dpToPx(context, 30)
        layoutParams.setMargins(margin, 0, margin, 0)
        binding.root.layoutParams = layoutParams
    }

}
