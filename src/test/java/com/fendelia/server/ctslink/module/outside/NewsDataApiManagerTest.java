/*
 * Checks NewsDataApiManager's shared list, first against the StandInServer and then with no server
 * at all. fetch calls fetchNews and pumps the main looper until the callback has run, so each call
 * returns what that one fetch delivered.
 */
package com.fendelia.server.ctslink.module.outside;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import news.NewsItem;
import standin.StandInServer;

/** The floating news views' list: fetched from the news server and kept. */
@RunWith(RobolectricTestRunner.class)
public class NewsDataApiManagerTest {
    private StandInServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    private static List<NewsItem> fetch() throws Exception {
        AtomicReference<List<NewsItem>> result = new AtomicReference<>();
        // A one-element array lets the lambda set the flag that the polling loop below reads.
        boolean[] called = {false};
        NewsDataApiManager.INSTANCE.fetchNews(list -> {
            called[0] = true;
            result.set(list);
            // The callback is a Kotlin function returning Unit, so the Java lambda must return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        long deadline = System.currentTimeMillis() + 10000;
        // Polls every 20 ms for up to 10 seconds, idling the main looper each time so a callback
        // posted there can run.
        while (!called[0] && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(true, called[0]);
        return result.get();
    }

    @Test
    public void fetchFillsTheListFromTheServerAndAFailedFetchKeepsIt() throws Exception {
        server = new StandInServer().start();
        List<NewsItem> list = fetch();
        assertEquals(3, list.size());
        NewsItem second = list.get(1);
        assertEquals("Five tips to keep your phone cool in summer", second.artTitle);
        assertEquals(834, second.readCount);
        assertEquals(3, second.type);
        assertEquals(3, second.imageUrl.length);
        // The third item has no images and comes back as an empty array, not null.
        assertArrayEquals(new String[0], list.get(2).imageUrl);
        assertEquals(list, NewsDataApiManager.INSTANCE.getNews());

        // The server is gone: the callback gets null and the views keep the list they had.
        server.stop();
        // Cleared so stopServer does not stop it a second time.
        server = null;
        assertNull(fetch());
        assertEquals(list, NewsDataApiManager.INSTANCE.getNews());
    }
}
