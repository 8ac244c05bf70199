package com.jalritec.wifi_defense.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.wifi.scan.data.model.EquipInfo
import wifi.scan.engine.listener.NbScanListener

/**
 * The LAN scan screen's state, fed by NbScanEngine: the addresses being asked, each device as it
 * answers, and the devices found when the scan ends.
 */
class DefenseViewModel : ViewModel(), NbScanListener {
    val ipList = MutableLiveData<ArrayList<String>>()
    val activityRec = MutableLiveData<EquipInfo>()
    val scanDevices = MutableLiveData<ArrayList<EquipInfo>>()

    override fun onScanStart(ips: ArrayList<String>) = ipList.postValue(ips)

    override fun onDeviceFound(device: EquipInfo) = activityRec.postValue(device)

    override fun onScanFinish(devices: ArrayList<EquipInfo>) = scanDevices.postValue(devices)
}
