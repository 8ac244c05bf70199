package app.common.base.view.utils

import android.view.View
import android.view.Window

/**
 * Window facts a page lays itself out by.
 */
object WindowHelper {
    /** True when the page draws under the status bar, so it must keep a status bar's height free. */
    @JvmStatic
    fun needsHeaderSpace(window: Window): Boolean =
        window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN != 0
}
