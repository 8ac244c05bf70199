/*
 * Checks two display rules on objects built directly, without starting a screen. One is how the
 * tools tab splits a byte count into a number and a unit. The other is how the WiFi list adapter
 * places its footer and marks connected and refused networks.
 */
package com.fendelia.server.ctslink.module.home;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.net.NetworkInfo.DetailedState;
import android.widget.FrameLayout;

import com.jalritec.module_base.ModuleBaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowScanResult;

import java.util.Arrays;
import java.util.Collections;

import app.cleaner.home.CleanerFragment;
import app.wifi.core.model.SecurityType;
import app.wifi.dialog.WifiListAdapter;

/** The rules the home tabs show their data by. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeRulesTest {

    @Test
    public void storageSizesSplitIntoATruncatedNumberAndAUnitByThousands() {
        CleanerFragment tools = new CleanerFragment();
        // 1,999,000,000 bytes is 1.999 GB in steps of 1000, and it is cut to 1, not rounded to 2.
        assertEquals(Arrays.asList("1", "GB"), tools.formatSize(1_999_000_000L));
        // Exactly 1000 bytes stays in bytes: a larger unit is taken only above 1000.
        assertEquals(Arrays.asList("1000", "B"), tools.formatSize(1000));
        assertEquals(Arrays.asList("0", "B"), tools.formatSize(0));
        // 5 × 10^15 bytes is 5000 TB. TB is the largest unit, so the number keeps growing past
        // 1000.
        assertEquals(Arrays.asList("5000", "TB"), tools.formatSize(5_000_000_000_000_000L));
    }

    @Test
    public void theWifiListLeadsWithItsFooterOnlyWhileNothingIsConnectedAndMarksARefusedNetwork() {
        Application app = RuntimeEnvironment.getApplication();
        ModuleBaseApp.Companion.setContext(app);
        SecurityType cafe = new SecurityType(ShadowScanResult.newInstance("Cafe", "02:00:00:00:00:01", "[WPA2-PSK-CCMP][ESS]", -50, 2437));
        SecurityType home = new SecurityType(ShadowScanResult.newInstance("Home", "02:00:00:00:00:02", "[WPA2-PSK-CCMP][ESS]", -70, 2437));
        WifiListAdapter adapter = new WifiListAdapter(null);

        // The second list names refused networks and holds Home's BSSID. With nothing connected
        // the footer leads, so 2 networks make 3 rows and Home sits at row 2 with its failure
        // text.
        adapter.setData(Arrays.asList(cafe, home), Collections.singletonList(home.getBssid()));
        assertEquals(3, adapter.getItemCount());
        assertEquals(WifiListAdapter.POSITION_FOOTER, adapter.getItemViewType(0));
        WifiListAdapter.WifiItemHolder row = (WifiListAdapter.WifiItemHolder) adapter.onCreateViewHolder(new FrameLayout(app), adapter.getItemViewType(2));
        adapter.onBindViewHolder(row, 2);
        assertEquals("连接失败", row.getBinding().fifthText.getText().toString());

        // Once Cafe is connected and nothing is refused, the footer goes, leaving 2 rows with Cafe
        // first. The same holder is bound again to read its state text.
        cafe.setDetailedState(DetailedState.CONNECTED);
        adapter.setData(Arrays.asList(cafe, home), Collections.emptyList());
        assertEquals(2, adapter.getItemCount());
        assertEquals(WifiListAdapter.POSITION_ITEM, adapter.getItemViewType(0));
        adapter.onBindViewHolder(row, 0);
        assertEquals("已连接", row.getBinding().thirdText.getText().toString());
    }
}
