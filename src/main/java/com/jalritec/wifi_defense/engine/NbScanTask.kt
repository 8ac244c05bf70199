package com.jalritec.wifi_defense.engine

import android.content.Context
import android.net.wifi.WifiManager
import app.wifi.scan.data.model.EquipInfo
import com.jalritec.module_base.ModuleBaseApp
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.SocketException
import java.net.SocketTimeoutException
import wifi.scan.engine.listener.NbScanListener

/**
 * One scan of the LAN that the WiFi's address is in (its /24): a NetBIOS status query (UDP 137) to
 * every other address there; each answer, with the device's name and MAC, is a device found. With
 * no WiFi address there is nothing to scan.
 */
class NbScanTask {
    private var listener: NbScanListener? = null
    private var socket: DatagramSocket? = null

    @Volatile
    private var stopped = false

    fun attach(listener: NbScanListener?) {
        this.listener = listener
    }

    fun start() {
        Thread({ scan() }, "NbScanTask").start()
    }

    fun stop() {
        stopped = true
        socket?.close()
    }

    private fun scan() {
        val wifi = ModuleBaseApp.context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Little-endian: the lowest byte is the address's first number.
        val own = wifi.connectionInfo?.ipAddress ?: 0
        val found = ArrayList<EquipInfo>()
        if (own == 0) {
            listener?.onScanFinish(found)
            return
        }
        val prefix = "${own and 0xff}.${own shr 8 and 0xff}.${own shr 16 and 0xff}."
        val ips = ArrayList((1..254).filter { it != own ushr 24 }.map { prefix + it })
        listener?.onScanStart(ips)
        try {
            DatagramSocket().use { socket ->
                this.socket = socket
                socket.soTimeout = 200
                for ((index, ip) in ips.withIndex()) {
                    if (stopped) return
                    val query = statusQuery(index)
                    socket.send(DatagramPacket(query, query.size, InetAddress.getByName(ip), NETBIOS_PORT))
                }
                val answer = ByteArray(1024)
                val deadline = System.currentTimeMillis() + ANSWER_WAIT_MILLIS
                while (!stopped && System.currentTimeMillis() < deadline) {
                    val packet = DatagramPacket(answer, answer.size)
                    try {
                        socket.receive(packet)
                    } catch (e: SocketTimeoutException) {
                        continue
                    }
                    val device = parseStatus(packet.address.hostAddress ?: continue, answer, packet.length) ?: continue
                    if (found.any { it.ip == device.ip }) continue
                    found.add(device)
                    listener?.onDeviceFound(device)
                }
            }
        } catch (e: SocketException) {
            // stop() closed the socket.
        }
        if (!stopped) listener?.onScanFinish(found)
    }

    companion object {
        const val NETBIOS_PORT = 137
        const val ANSWER_WAIT_MILLIS = 1500L

        /** A NetBIOS node status request for the name "*" (RFC 1002, 4.2.17). */
        fun statusQuery(id: Int): ByteArray {
            val query = ByteArray(50)
            query[0] = (id shr 8).toByte()
            query[1] = id.toByte()
            query[5] = 1 // one question
            query[12] = 32 // the encoded name's length: "*" and 15 zero bytes, two letters a byte
            query[13] = 'C'.code.toByte()
            query[14] = 'K'.code.toByte()
            for (i in 15 until 45) query[i] = 'A'.code.toByte()
            query[47] = 0x21 // NBSTAT
            query[49] = 1 // IN
            return query
        }

        /**
         * The device in a node status response: the first unique name (the machine's own) and the
         * MAC after the names; null for anything else.
         */
        fun parseStatus(ip: String, data: ByteArray, length: Int): EquipInfo? {
            // Header (12), name (34), type, class, TTL, data length (10), then the names.
            if (length < 57 || data[47].toInt() != 0x21) return null
            val count = data[56].toInt() and 0xff
            val macAt = 57 + count * 18
            if (count == 0 || length < macAt + 6) return null
            var name = ""
            for (i in 0 until count) {
                val at = 57 + i * 18
                val unique = data[at + 16].toInt() and 0x80 == 0
                if (unique && data[at + 15].toInt() == 0) {
                    name = String(data, at, 15, Charsets.US_ASCII).trim()
                    break
                }
            }
            if (name.isEmpty()) name = String(data, 57, 15, Charsets.US_ASCII).trim()
            val mac = (0 until 6).joinToString(":") { "%02x".format(data[macAt + it]) }
            return EquipInfo(mac, ip, mac, 2, name)
        }
    }
}
