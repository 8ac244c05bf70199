package com.fendelia.server.ctslink.module.settings;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.FeedbackService;
import standin.StandInServer;

/** The feedback page's text reaches the feedback server. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackApiTest {
    private StandInServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void feedbackIsReceivedByTheServer() throws Exception {
        server = new StandInServer().start();
        FeedbackService.RECEIVED.clear();
        FeedbackApi.send("The speed test stops at 90%", "user@example.com");
        long deadline = System.currentTimeMillis() + 10000;
        while (FeedbackService.RECEIVED.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertEquals(1, FeedbackService.RECEIVED.size());
        JSONObject received = FeedbackService.RECEIVED.get(0);
        assertEquals("The speed test stops at 90%", received.getString("content"));
        assertEquals("user@example.com", received.getString("contact"));
    }
}
