package app.wifi.dialog

import android.view.View
import app.wifi.core.model.SecurityType

/**
 * One row of [WifiListAdapter]: its view type (one of the adapter's POSITION_ constants), the
 * network it shows (none for the footer), its connect-error mark, and a container row's view.
 */
class ListItem(val position: Int, val model: SecurityType?) {
    var selected = false
    lateinit var view: View
}
