package app.common.wifi.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.wifi.WifiConnector
import app.wifi.core.model.SecurityType

/**
 * The WiFi info page's state: the networks around, from the app's WifiConnector.
 */
class CleanItemBinder : ViewModel() {
    private var adapter: WifiConnector? = null

    fun setAdapter(adapter: WifiConnector?) {
        this.adapter = adapter
    }

    fun getWifiLiveData(): LiveData<List<SecurityType>> = adapter?.wifiList ?: MutableLiveData()
}
