package com.jalritec.wifi_defense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.ByteArrayOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.wifi.scan.data.model.EquipInfo;
import com.jalritec.wifi_defense.engine.NbScanEngine;
import com.jalritec.wifi_defense.utils.MacVendorHelper;
import com.jalritec.wifi_defense.viewmodel.DefenseViewModel;

/**
 * The LAN device scan of the WiFi at 127.0.0.1: three loopback hosts answer as NetBIOS nodes, and
 * they are the devices found. The scan sends only to 127.0.0.0/24.
 */
@RunWith(RobolectricTestRunner.class)
public class LanScanTest {
    private final List<DatagramSocket> hosts = new ArrayList<>();

    @After
    public void stopHosts() {
        for (DatagramSocket host : hosts) host.close();
    }

    @Test
    public void findsTheHostsThatAnswerOnTheWifisLan() throws Exception {
        connectWifi(InetAddress.getByName("127.0.0.1"));
        answerAsNode("127.0.0.2", "OFFICE-PC", new byte[]{0x00, 0x15, 0x5d, 0x01, 0x02, 0x03});
        answerAsNode("127.0.0.3", "PRINTER", new byte[]{0x02, 0x00, 0x00, 0x00, 0x00, 0x03});
        answerAsNode("127.0.0.40", "RASPBERRYPI", new byte[]{(byte) 0xb8, 0x27, (byte) 0xeb, 0x0a, 0x0b, 0x0c});

        DefenseViewModel model = new DefenseViewModel();
        NbScanEngine.Companion.getInstance().setListener(model);
        NbScanEngine.Companion.getInstance().restartScan();
        ArrayList<EquipInfo> devices = await(model.getScanDevices());

        ArrayList<String> asked = model.getIpList().getValue();
        assertEquals(253, asked.size());
        assertTrue(asked.contains("127.0.0.254") && !asked.contains("127.0.0.1"));
        assertEquals(3, devices.size());
        EquipInfo office = find(devices, "127.0.0.2");
        assertEquals("00:15:5d:01:02:03", office.getMac());
        assertEquals("OFFICE-PC", office.getDescription());
        assertEquals(2, office.getType());
        assertEquals("Microsoft", MacVendorHelper.INSTANCE.getVendor(office.getName()));
        assertEquals("Raspberry Pi", MacVendorHelper.INSTANCE.getVendor(find(devices, "127.0.0.40").getName()));
        assertNull(MacVendorHelper.INSTANCE.getVendor(find(devices, "127.0.0.3").getName()));
        assertEquals("PRINTER", find(devices, "127.0.0.3").getDescription());
    }

    @Test
    public void withoutAWifiAddressNothingIsScanned() {
        DefenseViewModel model = new DefenseViewModel();
        NbScanEngine.Companion.getInstance().setListener(model);
        NbScanEngine.Companion.getInstance().restartScan();
        assertTrue(await(model.getScanDevices()).isEmpty());
        assertNull(model.getIpList().getValue());
    }

    private static void connectWifi(InetAddress address) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        ((ShadowWifiInfo) org.robolectric.shadow.api.Shadow.extract(info)).setInetAddress(address);
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setConnectionInfo(info);
    }

    /** A host on loopback that answers NetBIOS node status requests with its group, its name and MAC. */
    private void answerAsNode(String ip, String name, byte[] mac) throws Exception {
        DatagramSocket host = new DatagramSocket(new InetSocketAddress(InetAddress.getByName(ip), 137));
        hosts.add(host);
        Thread thread = new Thread(() -> {
            byte[] query = new byte[576];
            try {
                while (true) {
                    DatagramPacket packet = new DatagramPacket(query, query.length);
                    host.receive(packet);
                    byte[] answer = statusAnswer(query, name, mac);
                    host.send(new DatagramPacket(answer, answer.length, packet.getSocketAddress()));
                }
            } catch (Exception closed) {
                // the test is over
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    private static byte[] statusAnswer(byte[] query, String name, byte[] mac) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(query, 0, 2);
        out.write(new byte[]{(byte) 0x84, 0, 0, 0, 0, 1, 0, 0, 0, 0}, 0, 10);
        out.write(query, 12, 34);
        out.write(new byte[]{0, 0x21, 0, 1, 0, 0, 0, 0, 0, 43, 2}, 0, 11);
        writeName(out, "WORKGROUP", (byte) 0x84);
        writeName(out, name, (byte) 0x04);
        out.write(mac, 0, 6);
        return out.toByteArray();
    }

    private static void writeName(ByteArrayOutputStream out, String name, byte flags) {
        byte[] padded = String.format("%-15s", name).getBytes();
        out.write(padded, 0, 15);
        out.write(0);
        out.write(flags);
        out.write(0);
    }

    private static EquipInfo find(List<EquipInfo> devices, String ip) {
        for (EquipInfo device : devices) if (ip.equals(device.getIp())) return device;
        throw new AssertionError("no device at " + ip);
    }

    private static <T> T await(LiveData<T> data) {
        waitFor(() -> data.getValue() != null);
        return data.getValue();
    }

    private static void waitFor(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
