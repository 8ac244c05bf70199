/*
 * Sets the active network through Robolectric's ConnectivityManager shadow and checks that
 * NetworkChecker's answers follow it: WiFi, cellular, and none. It then fires the lost-network
 * callbacks registered with the shadow and checks that NetWorkStateManager's listeners hear the
 * new state. The second test adds its listener to the static listener list and removes it in
 * finally, so it can't hear later tests' changes.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

import com.jalritec.common.network.NetWorkStateListener;
import com.jalritec.common.network.NetWorkStateManager;
import com.jalritec.module_base.network.NetWorkState;

/** The connection as the WiFi tools read it, and the change they are told of. */
@RunWith(RobolectricTestRunner.class)
public class NetworkCheckerTest {

    /**
     * Builds a connected, available NetworkInfo of the given type with subtype 0 and makes it the
     * active one, so only the type differs between the WiFi and mobile cases.
     */
    private static void setActiveNetwork(ConnectivityManager connectivity, int type) {
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void statesFollowTheActiveNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        setActiveNetwork(connectivity, ConnectivityManager.TYPE_WIFI);
        assertEquals(NetWorkState.WIFI, NetworkChecker.currentNetworkState(context));
        assertTrue(NetworkChecker.isWifiConnected(context));
        assertTrue(NetworkChecker.isNetworkAvailable(context));

        setActiveNetwork(connectivity, ConnectivityManager.TYPE_MOBILE);
        assertEquals(NetWorkState.CELLULAR, NetworkChecker.currentNetworkState(context));
        assertFalse(NetworkChecker.isWifiConnected(context));

        // A null active network stands for no connection, giving state NONE and
        // isNetworkUnavailable true.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(NetWorkState.NONE, NetworkChecker.currentNetworkState(context));
        assertTrue(NetworkChecker.isNetworkUnavailable(context));
    }

    @Test
    public void listenersHearTheNewStateWhenTheNetworkGoes() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        List<NetWorkState> heard = new ArrayList<>();
        NetWorkStateListener listener = heard::add;
        NetWorkStateManager.listeners.add(listener);
        try {
            // The active network is cleared before the callbacks fire, so the state read back on
            // the loss is NONE.
            shadowOf(connectivity).setActiveNetworkInfo(null);
            // All callbacks registered with the shadow are told of the loss, and the assertion
            // expects exactly one NONE in total across them.
            for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
                callback.onLost(ShadowNetwork.newInstance(1));
            }
            assertEquals(List.of(NetWorkState.NONE), heard);
        } finally {
            NetWorkStateManager.listeners.remove(listener);
        }
    }
}
