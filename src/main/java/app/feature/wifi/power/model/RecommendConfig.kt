package app.feature.wifi.power.model

import app.module.base.util.ConfigStore
import java.util.concurrent.TimeUnit

/**
 * The power saving's cooldown: after a saving, the page opens again only once five minutes have
 * passed; until then the result page shows that power is already saved.
 */
object RecommendConfig {
    private const val KEY = "pre_power_save_time"
    private val INTERVAL_MILLIS = TimeUnit.MINUTES.toMillis(5)

    fun isEnabled() = System.currentTimeMillis() - ConfigStore.getLong(KEY, 0L) > INTERVAL_MILLIS

    fun markSaved() = ConfigStore.putLong(KEY, System.currentTimeMillis())
}
