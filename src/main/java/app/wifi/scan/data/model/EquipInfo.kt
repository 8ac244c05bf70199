package app.wifi.scan.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A device on the WiFi's LAN: its MAC and IP address, its name (for a device that the scan found,
 * the MAC, which names its maker), its type (1 this device, 2 found by the scan) and a description
 * (the name the device gave itself, or "this device").
 */
class EquipInfo(
    val mac: String?,
    val ip: String?,
    val name: String?,
    val type: Int,
    val description: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mac)
        dest.writeString(ip)
        dest.writeString(name)
        dest.writeInt(type)
        dest.writeString(description)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String = "EquipInfo(mac=$mac, ip=$ip, name=$name, type=$type, description=$description)"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EquipInfo> {
            override fun createFromParcel(source: Parcel): EquipInfo = EquipInfo(
                source.readString(), source.readString(), source.readString(), source.readInt(), source.readString()
            )

            override fun newArray(size: Int): Array<EquipInfo?> = arrayOfNulls(size)
        }
    }
}
