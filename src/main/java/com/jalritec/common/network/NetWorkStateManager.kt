/*
 * Keeps a copy-on-write list of listeners and, from the object's first access, a default-network
 * callback whose onAvailable and onLost both read the current state and pass it to every listener.
 */
package com.jalritec.common.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import app.network.NetworkChecker
import com.jalritec.module_base.ModuleBaseApp
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tells its [listeners] the new state whenever the device's default network comes or goes. It
 * watches from its first use on.
 */
object NetWorkStateManager {
    /**
     * Copy-on-write lets listeners add or remove themselves while notifyListeners iterates over a
     * snapshot.
     */
    @JvmField
    val listeners: MutableList<NetWorkStateListener> = CopyOnWriteArrayList()

    init {
        val context = ModuleBaseApp.context
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivity.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = notifyListeners(context)

            override fun onLost(network: Network) = notifyListeners(context)
        })
    }

    /**
     * Runs on ConnectivityManager's callback thread, not the main thread.
     */
    private fun notifyListeners(context: Context) {
        val state = NetworkChecker.currentNetworkState(context)
        for (listener in listeners) {
            listener.onNetworkStateChanged(state)
        }
    }
}
