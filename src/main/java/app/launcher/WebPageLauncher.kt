package app.launcher

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Opens the app's pages on the web (terms of service, privacy policy) as the policy screen's links
 * open theirs: in the browser.
 */
object WebPageLauncher {
    @JvmStatic
    fun openUrl(activity: Activity, url: String) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
