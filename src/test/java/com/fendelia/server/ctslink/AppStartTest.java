/*
 * Creates the App and waits for the policy request its start posted on the policy manager's IO
 * handler, then checks the answer from StandInServer. A policy-change broadcast went out, the
 * update time and page_default values were stored, and ModuleBaseApp re-read the verify flag.
 * awaitPolicyRequest is also used by AppStartOfflineTest and StartApp.
 */
package com.fendelia.server.ctslink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.jalritec.module_base.ModuleBaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.policy.manager.PolicyManagerImpl;
import app.policy.prefs.PolicyManager;
import app.policy.prefs.PolicyPreferences;
import standin.WithStandInServer;

/** The App's own start: the main-process init runs and the policy comes from the server. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends WithStandInServer {
    /** Waits until the policy request that the start queued has been answered. */
    public static PolicyManagerImpl awaitPolicyRequest() throws InterruptedException {
        PolicyManagerImpl manager = (PolicyManagerImpl) PolicyManager.getInstance();
        CountDownLatch done = new CountDownLatch(1);
        // A handler runs its messages in order, so this marker runs only after the work posted
        // before it; the 20-second wait fails the test instead of hanging.
        manager.getIoHandler().post(done::countDown);
        assertTrue(done.await(20, TimeUnit.SECONDS));
        return manager;
    }

    @Test
    public void startFetchesStoresAndReadsBackThePolicy() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        assertEquals(app, App.getInstance());
        assertEquals(app.getPackageName(), ModuleBaseApp.initConfig.getAppId());
        // A one-element array lets the anonymous receiver record that the broadcast arrived.
        boolean[] changed = {false};
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                changed[0] = true;
            }
        }, new IntentFilter("action_policy_change"));
        PolicyManagerImpl manager = awaitPolicyRequest();
        // Waiting a second time drains anything the first answer posted behind the marker on the
        // same handler.
        awaitPolicyRequest();
        // Receivers are called on the main looper, so it is run to empty before the flag is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(changed[0]);
        // The expected value is above Integer.MAX_VALUE, so it matches only if the stored time
        // keeps more than 32 bits.
        assertEquals(4294967298L, manager.getLastUpdate());
        PolicyPreferences defaults = manager.getPreferences("page_default");
        assertFalse(defaults.getBoolean("key_is_verify", true));
        assertTrue(defaults.getStringSet("key_event_black_list", null).contains("event_active"));
        // The policy change reached ModuleBaseApp's receiver, which re-read the verify flag.
        assertFalse(ModuleBaseApp.Companion.getVerifyEnabled());
    }
}
