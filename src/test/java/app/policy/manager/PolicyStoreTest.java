/*
 * Publishes a PolicyData to the app's PolicyManagerImpl and checks, through a PolicyPreferences
 * view, how page rules become preference values. Enabled rules give defaults that stored values
 * override, disabled rules refuse edits, and span rules report fetch time, lifetime and staleness.
 * It also loads the event black list from the same policy into TrackHelper and checks that a
 * blocked event's object is left untouched. Publishing runs on the manager's IO handler and then
 * the main looper, so the test waits on both before reading.
 */
package app.policy.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.page.model.Cell;
import app.page.model.Page;
import app.page.model.PolicyData;
import app.page.model.Span;
import app.policy.prefs.PolicyManager;
import app.policy.prefs.PolicyPreferences;
import app.tracking.helper.TrackHelper;

/** The policy store over the started App: rules, stored values, and a new policy's arrival. */
@RunWith(RobolectricTestRunner.class)
public class PolicyStoreTest {

    /**
     * Builds a named page with its enabled flag, and callers chain a setX to give it a value.
     */
    private static Page page(String name, boolean enabled) {
        Page page = new Page();
        page.name = name;
        page.enabled = enabled;
        return page;
    }

    @Test
    public void rulesStoredValuesAndANewPolicy() throws Exception {
        // Touches the application before PolicyManager.getInstance() so it exists first.
        RuntimeEnvironment.getApplication();
        PolicyManagerImpl manager = (PolicyManagerImpl) PolicyManager.getInstance();
        PolicyPreferences prefs = manager.getPreferences("page_default");
        List<String> heard = new ArrayList<>();
        // String.valueOf turns a null key, which Android sends when preferences are cleared, into
        // the text null, which the later contains check looks for.
        SharedPreferences.OnSharedPreferenceChangeListener listener = (p, key) -> heard.add(String.valueOf(key));
        prefs.registerOnSharedPreferenceChangeListener(listener);

        PolicyData policy = new PolicyData();
        policy.version = 9;
        Cell black = new Cell();
        black.values = new String[]{"event_blocked"};
        Span interval = new Span();
        // The span's start, 60000 ms, is the rule's lifetime, as getTtlMillis reads it back below.
        interval.start = 60000;
        policy.pages = new Page[]{page("fixed", false).setInt(1), page("open", true).setInt(2),
                page("key_event_black_list", true).setCell(black), page("interval", true).setSpan(interval)};
        manager.publishPolicy(policy);
        CountDownLatch done = new CountDownLatch(1);
        // Posting a countdown behind the publish on the IO handler and awaiting it means the work
        // queued earlier has run. The 10-second cap stops a stuck handler from hanging the test.
        manager.getIoHandler().post(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // The main looper is then idled so anything posted back from the IO side, such as listener
        // calls, is delivered.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(9, manager.getLastUpdate());
        assertTrue(heard.contains("null"));

        // An enabled rule gives its value until one is stored; a disabled one can't be changed.
        assertEquals(2, prefs.getInt("open", 0));
        prefs.edit().putInt("open", 5).commit();
        assertEquals(5, prefs.getInt("open", 0));
        try {
            // The throw comes from putInt itself, before any commit, so a disabled rule can't even
            // be staged.
            prefs.edit().putInt("fixed", 5);
            fail("a disabled rule was changed");
        } catch (UnsupportedOperationException expected) {
        }
        // The refused edit leaves the rule's value, 1, in place.
        assertEquals(1, prefs.getInt("fixed", 0));
        // getPolicy gives null for this int rule, while the span rule below gets PolicyValues.
        assertNull(prefs.getPolicy("open"));
        // A span rule: the stored time is when it was fetched, the span's start how long it holds.
        prefs.edit().putLong("interval", 1000L).commit();
        PolicyPreferences.PolicyValues expiry = prefs.getPolicy("interval");
        assertEquals(1000L, expiry.getFetchedAt());
        assertEquals(60000L, expiry.getTtlMillis());
        // Stored at 1000 ms with a 60000 ms life, the value ran out at 61000 ms, far behind the
        // current clock, so it is stale.
        assertTrue(expiry.isStale());
        // No rule and nothing stored: the caller's default.
        assertNull(prefs.getByteArray("no_bytes", null));

        // TrackHelper drops the black-listed events before it touches them.
        TrackHelper.INSTANCE.loadBlackList();
        JSONObject blocked = new JSONObject();
        JSONObject sent = new JSONObject();
        TrackHelper.track("event_blocked", blocked);
        TrackHelper.track("event_sent", sent);
        // pid is added only to the sent event's object, so its absence shows the blocked one was
        // never touched.
        assertFalse(blocked.has("pid"));
        assertTrue(sent.has("pid"));
    }
}
