package app.module.core.channel

import android.content.Context
import android.content.pm.PackageManager

/**
 * The install's channel, from the manifest's "channel" meta-data; null when it has none.
 */
object ChannelReader {
    @JvmStatic
    fun read(context: Context): String? =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("channel")
}
