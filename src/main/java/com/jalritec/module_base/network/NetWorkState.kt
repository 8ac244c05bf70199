package com.jalritec.module_base.network

/**
 * The kind of network the device is on. NONE is ordinal 2: the LAN scan stops on it.
 */
enum class NetWorkState {
    WIFI, CELLULAR, NONE
}
