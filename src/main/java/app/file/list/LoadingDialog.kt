package app.file.list

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/** A spinner over the page while files are deleted. */
class LoadingDialog(context: Context) : Dialog(context) {
    init {
        setContentView(ProgressBar(context))
    }

    /** Shows the spinner; [cancelable]: back closes it. */
    fun show(cancelable: Boolean) {
        setCancelable(cancelable)
        show()
    }
}
