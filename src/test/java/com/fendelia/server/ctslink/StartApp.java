package com.fendelia.server.ctslink;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import app.module.core.PrivacyConfig;
import app.page.model.Page;
import app.policy.manager.PolicyManagerImpl;
import com.jalritec.module_base.ModuleBaseApp;
import standin.StandInServer;

/**
 * The README's start: runs the app under Robolectric as Android would, with the stand-in servers
 * on loopback, and prints what it does. Not a test: run it with
 * mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        server = new StandInServer().start();
        System.out.println("stand-in servers at " + server.url());
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        System.out.println("application " + app.getClass().getName() + " started; user permission "
                + ModuleBaseApp.initConfig.getUserPermission() + ", strict mode " + PrivacyConfig.INSTANCE.isStrictMode());
        PolicyManagerImpl manager = AppStartTest.awaitPolicyRequest();
        System.out.println("policy " + manager.getLastUpdate() + " from " + manager.config.getUrl());
        for (Map.Entry<String, Page> rule : manager.getRules("page_default").entrySet()) {
            System.out.println("  page_default/" + rule.getKey() + " = " + rule.getValue().value);
        }
    }
}
