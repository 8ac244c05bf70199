package com.fendelia.server.ctslink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalritec.module_base.ModuleBaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.policy.manager.PolicyManagerImpl;

/** The App's start with its policy server down. */
@RunWith(RobolectricTestRunner.class)
public class AppStartOfflineTest {
    @Test
    public void withTheServerDownTheDefaultPolicyHolds() throws Exception {
        RuntimeEnvironment.getApplication();
        PolicyManagerImpl manager = AppStartTest.awaitPolicyRequest();
        assertEquals(0L, manager.getLastUpdate());
        assertTrue(manager.getPreferences("page_default").getBoolean("key_is_verify", true));
        assertTrue(ModuleBaseApp.Companion.getVerifyEnabled());
    }
}
