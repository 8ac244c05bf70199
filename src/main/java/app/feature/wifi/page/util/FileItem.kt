package app.feature.wifi.page.util

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import app.base.utils.system.SystemInfo2

object FileItem {

    /**
     * Enlarges a small icon's touch area by 20 dp on every side, through its parent, once layout
     * has given the icon its size.
     */
    fun setupIcon(view: View) {
        val parent = view.parent as View
        val expand = SystemInfo2.dpToPx(view.context, 20)
        parent.post {
            val area = Rect()
            view.getHitRect(area)
            area.inset(-expand, -expand)
            parent.touchDelegate = TouchDelegate(area, view)
        }
    }
}
