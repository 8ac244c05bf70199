/*
 * Runs the LAN scan end to end in Robolectric, with real UDP sockets on loopback. Setup consents
 * and reports an active WiFi network; each test then decides whether the WiFi has an address.
 * scan() starts the scan page from a plain caller activity, waits until that page starts the
 * result page, and builds the result page. allRows forces the list tall so every row is bound.
 * answerAsNode starts one socket thread per fake host, and stopHosts closes those sockets, which
 * ends the threads.
 */
package com.fendelia.server.ctslink.module.wifidefense;

import static com.fendelia.server.ctslink.module.complete.ResultTestSupport.await;
import static com.fendelia.server.ctslink.module.complete.ResultTestSupport.consent;
import static com.fendelia.server.ctslink.module.complete.ResultTestSupport.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View.MeasureSpec;

import androidx.recyclerview.widget.RecyclerView;

import com.fendelia.server.ctslink.App;
import com.fendelia.server.ctslink.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.ByteArrayOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import standin.WithStandInServer;

/**
 * The LAN device scan, started as the result page starts it, on a WiFi whose address the test sets
 * to 127.0.0.1: three loopback hosts answer as NetBIOS nodes and are listed. The scan sends only
 * to 127.0.0.0/24.
 */
@RunWith(RobolectricTestRunner.class)
public class LanDeviceScanTest extends WithStandInServer {
    private final List<DatagramSocket> hosts = new ArrayList<>();
    private App app;
    private Activity caller;
    private WifiDefenseMainActivity scanPage;

    @Before
    public void start() throws Exception {
        app = (App) RuntimeEnvironment.getApplication();
        consent(app);
        // Both tests get this connected WiFi network info, while only the first test sets a WiFi
        // address.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED));
        // A bare activity serves as the page that starts the scan.
        caller = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stopHosts() {
        // Closing a socket makes its blocked receive throw, which ends that host's thread and
        // frees port 137 for the next test.
        for (DatagramSocket host : hosts) host.close();
    }

    /** Scans from the scan page to the result page. */
    private WifiScanResultActivity scan() throws InterruptedException {
        WifiDefenseMainActivity.Companion.start(caller, "finish_page");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WifiDefenseMainActivity.class.getName(), intent.getComponent().getClassName());
        scanPage = Robolectric.buildActivity(WifiDefenseMainActivity.class, intent).setup().get();
        // await polls until the scan page has started another activity, which is checked below to
        // be the result page.
        assertTrue(await(() -> shadowOf(app).peekNextStartedActivity() != null));
        assertTrue(scanPage.isFinishing());
        intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WifiScanResultActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WifiScanResultActivity.class, intent).setup().get();
    }

    /** The list, laid out tall enough to show every row. */
    private static RecyclerView allRows(WifiScanResultActivity page) {
        RecyclerView list = page.getBinding().list;
        // A RecyclerView only creates views for rows inside its height, so an exact 5000-pixel
        // height lets findText reach all rows, not just the first screenful.
        list.measure(MeasureSpec.makeMeasureSpec(list.getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(5000, MeasureSpec.EXACTLY));
        list.layout(0, 0, list.getWidth(), 5000);
        return list;
    }

    @Test
    public void listsThisDeviceAndTheHostsThatAnswerOnTheWifisLan() throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        answerAsNode("127.0.0.2", "OFFICE-PC", new byte[]{0x00, 0x15, 0x5d, 0x01, 0x02, 0x03});
        answerAsNode("127.0.0.3", "PRINTER", new byte[]{0x02, 0x00, 0x00, 0x00, 0x00, 0x03});
        answerAsNode("127.0.0.40", "RASPBERRYPI", new byte[]{(byte) 0xb8, 0x27, (byte) 0xeb, 0x0a, 0x0b, 0x0c});

        WifiScanResultActivity resultPage = scan();
        ArrayList<String> asked = scanPage.getViewModel().getIpList().getValue();
        assertEquals(253, asked.size());
        assertTrue(asked.contains("127.0.0.254") && !asked.contains("127.0.0.1"));
        // This device and the three found (the page's ad sits in the list after this device).
        assertEquals(app.getString(R.string.scan_result_count, 4), resultPage.getBinding().fourthText.getText().toString());
        RecyclerView list = allRows(resultPage);
        assertNotNull(findText(list, "OFFICE-PC"));
        // A device is named by its maker where its MAC tells it, else by its MAC.
        assertNotNull(findText(list, "Microsoft"));
        assertNotNull(findText(list, "IP: 127.0.0.2"));
        assertNotNull(findText(list, "MAC: 00:15:5d:01:02:03"));
        assertNotNull(findText(list, "Raspberry Pi"));
        assertNotNull(findText(list, "02:00:00:00:00:03"));
        assertNotNull(findText(list, app.getString(R.string.this_device)));
    }

    @Test
    public void withNoWifiAddressNothingIsScannedAndOnlyThisDeviceIsListed() throws Exception {
        WifiScanResultActivity resultPage = scan();
        // With no WiFi address set, no address list is built at all.
        assertNull(scanPage.getViewModel().getIpList().getValue());
        assertEquals(app.getString(R.string.scan_result_count, 1), resultPage.getBinding().fourthText.getText().toString());
        RecyclerView list = allRows(resultPage);
        assertNotNull(findText(list, app.getString(R.string.this_device)));
        assertNull(findText(list, "MAC: 00:15:5d:01:02:03"));
    }

    /** A host on loopback that answers NetBIOS node status requests with its group, its name and MAC. */
    private void answerAsNode(String ip, String name, byte[] mac) throws Exception {
        // Each fake host binds its own loopback address on port 137, so a request the scan sends
        // to each address reaches a separate socket.
        DatagramSocket host = new DatagramSocket(new InetSocketAddress(InetAddress.getByName(ip), 137));
        hosts.add(host);
        Thread thread = new Thread(() -> {
            // One 576-byte buffer is reused for every request; statusAnswer copies from it at
            // fixed offsets.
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
        // As a daemon, the thread cannot keep the JVM running if its socket is left open.
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * The answer copies the request's first two bytes and the 34 bytes from offset 12, around
     * fixed bytes, then adds two 18-byte names and the 6-byte MAC: 2 + 10 + 34 + 11 + 18 + 18 + 6
     * = 99 bytes.
     */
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
        // %-15s pads on the right to at least 15 characters and only the first 15 bytes are
        // written: PRINTER gets 8 trailing spaces, and a longer name would be cut.
        byte[] padded = String.format("%-15s", name).getBytes();
        out.write(padded, 0, 15);
        out.write(0);
        out.write(flags);
        out.write(0);
    }
}
