package com.jalritec.common.network

import com.jalritec.module_base.network.NetWorkState

/**
 * Told each time the device's network changes.
 */
interface NetWorkStateListener {
    fun onNetworkStateChanged(state: NetWorkState)
}
