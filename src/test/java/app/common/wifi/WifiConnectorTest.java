package app.common.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.util.Arrays;
import java.util.List;

import app.wifi.core.model.SecurityType;
import app.common.wifi.viewmodel.CleanItemBinder;

/**
 * The WiFi info page's data: the networks around with the connected one's details, connecting
 * with a password, a refused password, and forgetting the network.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiConnectorTest {

    @Test
    public void listsTheConnectedNetworkAndConnectsWithAPassword() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setScanResults(Arrays.asList(
                scanResult("Office", "[WPA2-PSK-CCMP][ESS]", -50),
                scanResult("Home", "[WPA2-PSK-CCMP][ESS]", -60),
                scanResult("Home", "[WPA2-PSK-CCMP][ESS]", -85),
                scanResult("Cafe", "[ESS]", -90)));
        WifiInfo info = ShadowWifiInfo.newInstance();
        ShadowWifiInfo shadowInfo = Shadow.extract(info);
        shadowInfo.setSSID("Office");
        shadowInfo.setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowInfo.setSupplicantState(SupplicantState.COMPLETED);
        shadowOf(wifi).setConnectionInfo(info);

        CleanItemBinder model = new CleanItemBinder();
        model.setAdapter(AppListAdapter.getAdapter());
        AppListAdapter.getAdapter().refresh();
        List<SecurityType> networks = await(model);
        assertEquals(3, networks.size());
        SecurityType office = networks.get(0);
        assertTrue(office.isConnected());
        assertEquals("127.0.0.1", office.getIp());
        assertEquals("WPA2", office.getEncryption());
        SecurityType home = networks.get(1);
        assertEquals("Home", home.name());
        assertEquals(-60, home.level());
        assertFalse(home.isConnected() || home.isSaved());

        AppListAdapter.getAdapter().connect(home, "secret");
        WifiConfiguration saved = wifi.getConfiguredNetworks().get(0);
        assertEquals("\"Home\"", saved.SSID);
        assertEquals("\"secret\"", saved.preSharedKey);
        assertTrue(shadowOf(wifi).isNetworkEnabled(saved.networkId));

        app.sendBroadcast(new Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, WifiManager.ERROR_AUTHENTICATING));
        shadowOf(Looper.getMainLooper()).idle();
        home = model.getWifiLiveData().getValue().get(1);
        assertTrue(home.isSaved());
        assertEquals("密码错误", home.getErrorMessage());

        WifiSignal.removeNetwork(wifi, home.getSsidKey());
        assertTrue(wifi.getConfiguredNetworks().isEmpty());
    }

    private static List<SecurityType> await(CleanItemBinder model) {
        shadowOf(Looper.getMainLooper()).idle();
        return model.getWifiLiveData().getValue();
    }

    private static ScanResult scanResult(String ssid, String capabilities, int level) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.BSSID = "02:00:00:00:00:0" + Math.abs(level % 10);
        result.capabilities = capabilities;
        result.level = level;
        result.frequency = 2437;
        return result;
    }
}
