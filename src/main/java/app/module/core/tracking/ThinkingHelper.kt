package app.module.core.tracking

import android.content.Context
import app.tracking.helper.TrackHelper
import cn.thinkingdata.android.ThinkingAnalyticsSDK
import com.jalritec.module_base.ModuleBaseApp

/**
 * Holds the analytics SDK and starts it with the app's super properties, auto-tracked install and
 * first channel.
 */
class ThinkingHelper {
    companion object {
        var sdk: ThinkingAnalyticsSDK? = null
            private set

        fun init(context: Context) {
            sdk = ThinkingAnalyticsSDK.sharedInstance(context, ModuleBaseApp.initConfig.taAppId)
            TrackHelper.initSuperProperties()
            TrackHelper.enableAutoTrack()
            TrackHelper.reportFirstChannel()
        }
    }
}
