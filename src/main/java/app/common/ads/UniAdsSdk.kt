package app.common.ads

import android.app.Application

// Throwaway front of the ad layer, replaced by the ad layer's own at merge.
class UniAdsSdk {
    companion object {
        private var sdk: UniAdsSdk? = null
        fun init(application: Application) { sdk = UniAdsSdk() }
        fun get(): UniAdsSdk = sdk ?: UniAdsSdk().also { sdk = it }
    }
    var version = 0
    fun start() {}
    fun setConfig(config: ByteArray) {}
}
