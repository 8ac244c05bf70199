package com.fendelia.server.ctslink.module.settings;

import android.util.Log;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import app.network.http.HttpClient;

/**
 * Hands the feedback of WifiFeedbackActivity to the feedback server.
 */
public final class FeedbackApi {
    public static final String FEEDBACK_URL = "https://feedback.example/feedback/submit";

    /**
     * Sends {"content", "contact"} as JSON off the main thread; a failure is only logged, the page
     * has already thanked the user.
     */
    public static void send(String content, String contact) {
        new Thread(() -> {
            try {
                byte[] body = new JSONObject().put("content", content).put("contact", contact)
                        .toString().getBytes(StandardCharsets.UTF_8);
                HttpClient.post(FEEDBACK_URL, Collections.singletonMap("Content-Type", "application/json"),
                        body, TimeUnit.SECONDS.toMillis(20));
            } catch (Exception e) {
                Log.w("FeedbackApi", "feedback request failed: " + e);
            }
        }).start();
    }
}
