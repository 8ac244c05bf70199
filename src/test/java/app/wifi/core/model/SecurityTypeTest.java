/*
 * Checks how SecurityType reads a ScanResult built by the network helper. The security kind and
 * encryption label come from the capabilities string, and the status text from the DetailedState
 * set on it. Through SignalLevel, the test also checks the signal step for an RSSI.
 */
package app.wifi.core.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.NetworkInfo.DetailedState;
import android.net.wifi.ScanResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowScanResult;


import app.wifi.core.SignalLevel;

/** How the WiFi list shows a network: its lock, encryption, signal icon and connecting text. */
@RunWith(RobolectricTestRunner.class)
public class SecurityTypeTest {

    /**
     * Only the capabilities and RSSI vary between calls; SSID, BSSID and frequency stay fixed.
     */
    private static SecurityType network(String capabilities, int rssi) {
        ScanResult result = ShadowScanResult.newInstance("home", "aa:bb:cc:dd:ee:ff", capabilities, rssi, 2437);
        return new SecurityType(result);
    }

    @Test
    public void securityComesFromTheScanCapabilities() {
        SecurityType wpa2 = network("[WPA2-PSK-CCMP][ESS]", -60);
        assertTrue(wpa2.isSecured());
        assertEquals(SecurityType.SECURITY_PSK, wpa2.getSecurityType());
        assertEquals("WPA2", wpa2.getEncryption());
        assertEquals("WEP", network("[WEP][ESS]", -60).getEncryption());
        SecurityType open = network("[ESS]", -60);
        assertFalse(open.isSecured());
        // An open network's encryption label is the empty string, not null.
        assertEquals("", open.getEncryption());
    }

    @Test
    public void connectingStatesShowTheirTextAndConnectedNone() {
        SecurityType wifi = network("[ESS]", -60);
        wifi.setDetailedState(DetailedState.OBTAINING_IPADDR);
        assertFalse(wifi.isConnected());
        assertEquals("正在获取IP地址…", wifi.getStatusText());
        wifi.setDetailedState(DetailedState.CONNECTED);
        assertTrue(wifi.isConnected());
        // Once connected, the status text is empty, so the connecting message clears.
        assertEquals("", wifi.getStatusText());
    }

    @Test
    public void signalStepsRunFromMinus100ToMinus55() {
        // Worked steps: -100 dBm gives 0, -80 gives 1, -65 gives 2 and -55 gives 3, so each
        // threshold lies between neighbouring values here.
        assertEquals(0, SignalLevel.levelOf(-100));
        assertEquals(1, SignalLevel.levelOf(-80));
        assertEquals(2, SignalLevel.levelOf(-65));
        assertEquals(3, SignalLevel.levelOf(-55));
        assertEquals("强", SignalLevel.getDescription(-40));
    }
}
