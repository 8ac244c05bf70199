/*
 * Feeds Robolectric's WifiManager fake scan results and a connection, then checks the list model,
 * the info page and the password dialog against them. The list comes from CleanItemBinder after
 * the shared adapter refreshes. open starts the info page through its navigator and builds it from
 * the started intent. The shadow WifiInfo is kept so the test can move the supplicant state
 * between steps, and broadcasts carry the supplicant and network state changes to the page.
 */
package com.fendelia.server.ctslink.module.wifimanager;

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
import android.widget.TextView;

import com.fendelia.server.ctslink.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.util.Arrays;
import java.util.List;

import app.common.wifi.AppListAdapter;
import app.common.wifi.viewmodel.CleanItemBinder;
import app.ui.binding.DetailGridBinding;
import app.wifi.core.model.SecurityType;
import app.wifi.dialog.WifiPasswordDialog;

/**
 * The WiFi info page: the connected network's details, and another network's password asked for,
 * sent to the system, and reported when the supplicant refuses it.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiInfoTest {

    @Test
    public void showsTheConnectedNetworkAndConnectsAnotherWithItsPassword() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // Four results but three names: Home appears twice, at -60 and -85, and the model is
        // expected to list it once.
        shadowOf(wifi).setScanResults(Arrays.asList(
                scanResult("Office", "[WPA2-PSK-CCMP][ESS]", -50),
                scanResult("Home", "[WPA2-PSK-CCMP][ESS]", -60),
                scanResult("Home", "[WPA2-PSK-CCMP][ESS]", -85),
                scanResult("Cafe", "[ESS]", -90)));
        WifiInfo info = ShadowWifiInfo.newInstance();
        // The shadow is kept so the supplicant state can be changed later in the test.
        ShadowWifiInfo shadowInfo = Shadow.extract(info);
        shadowInfo.setSSID("Office");
        shadowInfo.setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowInfo.setSupplicantState(SupplicantState.COMPLETED);
        shadowInfo.setLinkSpeed(72);
        // These values are expected back below as 5GHz and 72Mbps.
        shadowInfo.setFrequency(5180);
        shadowOf(wifi).setConnectionInfo(info);

        CleanItemBinder model = new CleanItemBinder();
        // The adapter is attached before refresh is called.
        model.setAdapter(AppListAdapter.getAdapter());
        AppListAdapter.getAdapter().refresh();
        List<SecurityType> networks = await(model);
        // Office is expected at index 0 and Home at index 1, as the lines below use them.
        assertEquals(3, networks.size());

        DetailGridBinding office = open(app, networks.get(0)).getBinding();
        // The connected network's name is shown with the page's connected suffix after it.
        assertEquals("Office已连接", office.tvWifiName.getText().toString());
        assertEquals("127.0.0.1", office.tvWifiInfoIpExt.getText().toString());
        assertEquals("WPA2", office.tvWifiInfoEncryptExt.getText().toString());
        assertEquals("72Mbps", office.tvWifiInfoSpeedExt.getText().toString());
        assertEquals("5GHz", office.tvWifiInfoFrequencyExt.getText().toString());

        SecurityType home = networks.get(1);
        assertEquals("Home", home.name());
        // Home starts neither connected nor saved.
        assertFalse(home.isConnected() || home.isSaved());
        // Robolectric's WifiManager joins a network as soon as it is enabled: the supplicant is held
        // back here until the password is taken.
        shadowInfo.setSupplicantState(SupplicantState.DISCONNECTED);
        WifiInfoActivity page = open(app, home);
        assertEquals("Home", page.getBinding().tvWifiName.getText().toString());
        page.getBinding().tvWifiName.performClick();
        WifiPasswordDialog dialog = (WifiPasswordDialog) ShadowDialog.getLatestDialog();
        WifiPassWordView password = dialog.findViewById(R.id.wpv_password);
        dialog.findViewById(R.id.tv_confirm).performClick();
        // An empty password only raises a toast and saves nothing.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertTrue(wifi.getConfiguredNetworks().isEmpty());

        password.getEditText().setText("secret");
        dialog.findViewById(R.id.tv_confirm).performClick();
        WifiConfiguration saved = wifi.getConfiguredNetworks().get(0);
        // WifiConfiguration holds the SSID and passphrase wrapped in double quotes.
        assertEquals("\"Home\"", saved.SSID);
        assertEquals("\"secret\"", saved.preSharedKey);
        assertTrue(shadowOf(wifi).isNetworkEnabled(saved.networkId));

        // A broadcast reporting failed authentication must leave the dialog open with the password
        // error text.
        app.sendBroadcast(new Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, WifiManager.ERROR_AUTHENTICATING));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.wifi_password_error),
                ((TextView) dialog.findViewById(R.id.tv_text_error)).getText().toString());

        // Typed again and taken: the network connects, saved once with the right password, and the dialog closes.
        password.getEditText().setText("right");
        dialog.findViewById(R.id.tv_confirm).performClick();
        // The retry must leave a single saved entry, now with the new password.
        assertEquals(1, wifi.getConfiguredNetworks().size());
        assertEquals("\"right\"", wifi.getConfiguredNetworks().get(0).preSharedKey);
        ((ShadowWifiInfo) Shadow.extract(wifi.getConnectionInfo())).setSupplicantState(SupplicantState.COMPLETED);
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("Home已连接", page.getBinding().tvWifiName.getText().toString());
    }

    private static WifiInfoActivity open(Application app, SecurityType network) {
        // The app context is passed, and the started intent is consumed to build the page.
        WifiInfoActivity.Navigator.start(app, network);
        WifiInfoActivity page = Robolectric.buildActivity(WifiInfoActivity.class, shadowOf(app).getNextStartedActivity())
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    private static List<SecurityType> await(CleanItemBinder model) {
        // The value is read once, after the main looper has run its queued work.
        shadowOf(Looper.getMainLooper()).idle();
        return model.getWifiLiveData().getValue();
    }

    private static ScanResult scanResult(String ssid, String capabilities, int level) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        // The BSSID comes from the level's last digit: -85 gives 02:00:00:00:00:05, while -50, -60
        // and -90 all end in 00.
        result.BSSID = "02:00:00:00:00:0" + Math.abs(level % 10);
        result.capabilities = capabilities;
        result.level = level;
        // Every scan result is on 2437 MHz, unlike the 5180 MHz connection info.
        result.frequency = 2437;
        return result;
    }
}
