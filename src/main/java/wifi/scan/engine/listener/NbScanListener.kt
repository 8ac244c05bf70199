package wifi.scan.engine.listener

import app.wifi.scan.data.model.EquipInfo

/**
 * Hears one LAN scan, on the scan's own thread: the addresses it asks, each device that answers,
 * and at the end every device found.
 */
interface NbScanListener {
    fun onScanStart(ips: ArrayList<String>)

    fun onDeviceFound(device: EquipInfo)

    fun onScanFinish(devices: ArrayList<EquipInfo>)
}
