package com.fendelia.server.ctslink.module.wifispeed;

import static com.fendelia.server.ctslink.module.complete.ResultTestSupport.await;
import static com.fendelia.server.ctslink.module.complete.ResultTestSupport.connectWifi;
import static com.fendelia.server.ctslink.module.complete.ResultTestSupport.consent;
import static com.fendelia.server.ctslink.module.complete.ResultTestSupport.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.fendelia.server.ctslink.App;
import com.fendelia.server.ctslink.R;
import com.fendelia.server.ctslink.module.complete.CompleteRecommendType;
import com.fendelia.server.ctslink.module.complete.WifiRecommandActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.lockscreen.permission.ConfirmStopDialog;
import app.net.transfer.AppListAdapter;
import app.net.transfer.FileTransfer;
import app.net.transfer.SpeedTestResult;
import standin.WithStandInServer;

/**
 * The speed test and the WiFi evaluation, started as the app starts them, against the stand-in
 * speed server on loopback (the download streams the 8 MiB that the policy's URL asks for).
 */
@RunWith(RobolectricTestRunner.class)
public class WifiSpeedJobsTest extends WithStandInServer {
    private static final long DOWNLOAD_BYTES = 8388608;
    private App app;
    /** The page the jobs are started from (the result page, the lock screen, the WiFi list). */
    private Activity caller;

    @Before
    public void start() throws Exception {
        app = (App) RuntimeEnvironment.getApplication();
        consent(app);
        caller = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private <T extends Activity> T open(Class<T> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private Intent resultPage(CompleteRecommendType type) throws InterruptedException {
        assertTrue(await(() -> shadowOf(app).peekNextStartedActivity() != null));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WifiRecommandActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(type.ordinal(), intent.getIntExtra("recommend_type", -1));
        return intent;
    }

    private static int taps;

    /**
     * A tap, past the half second in which the app ignores a second tap: the clock starts again
     * with each test, and the app remembers the last tap of the tests before, so each tap comes a
     * second later than the one before it.
     */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(++taps));
        view.performClick();
    }

    private String speedText(SpeedTestResult result) {
        return app.getString(R.string.wifi_speed_val, result.getSpeed());
    }

    @Test
    public void speedTestShowsTheSpeedsOfTheBytesMovedThenTheResultPage() throws Exception {
        connectWifi(app, "Office");
        // Each transfer is measured for a second (the screen shows a result no sooner).
        AppListAdapter.INSTANCE.setDownloadInterval(1000);
        AppListAdapter.INSTANCE.setUploadInterval(1000);
        WifiNetSpeedActivity.Companion.start2(caller, "finish_page");
        WifiNetSpeedActivity screen = open(WifiNetSpeedActivity.class);
        tap(screen.getBinding().startTesting);
        assertEquals(app.getString(R.string.network_testing), screen.getBinding().startTesting.getText().toString());

        Intent result = resultPage(CompleteRecommendType.SPEED_TEST);
        SpeedTestResult download = screen.getViewModel().getDownloadSpeed().getValue();
        SpeedTestResult upload = screen.getViewModel().getUploadSpeed().getValue();
        assertEquals(FileTransfer.INSTANCE.formatSpeed(DOWNLOAD_BYTES, download.getElapsedMs()), download.getSpeed());
        assertTrue(Double.parseDouble(upload.getSpeed()) > 0);
        assertEquals(speedText(download), screen.getBinding().downloadVal.getText().toString());
        assertEquals(speedText(upload), screen.getBinding().uploadVal.getText().toString());
        // No ping on this host: the delay shows as "-".
        assertEquals(app.getString(R.string.wifi_delay_val, "-"), screen.getBinding().delayVal.getText().toString());
        JSONObject speeds = new JSONObject(result.getStringExtra("describe"));
        assertEquals(download.getSpeed(), speeds.getString("download"));
        assertEquals(upload.getSpeed(), speeds.getString("upload"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withNoNetworkTheSpeedTestSaysSoAndDoesNotStart() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        WifiNetSpeedActivity.Companion.start2(caller, "lock_screen");
        WifiNetSpeedActivity screen = open(WifiNetSpeedActivity.class);
        tap(screen.getBinding().startTesting);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertEquals(app.getString(R.string.no_network), ShadowToast.getTextOfLatestToast());
        assertEquals(app.getString(R.string.start_testing), screen.getBinding().startTesting.getText().toString());
        assertNull(screen.getViewModel().getDownloadSpeed().getValue());
        assertNull(shadowOf(app).getNextStartedActivity());

        // Back asks whether to stop; stopping leaves the screen after its ad.
        screen.onBackPressed();
        ((ConfirmStopDialog) ShadowDialog.getLatestDialog()).binding.titleText.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        findText(screen.getWindow().getDecorView(), "×").performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void evaluationShowsTheMeasuredSpeedsThenTheScoreWhichIsKeptForHalfAnHour() throws Exception {
        connectWifi(app, "Office");
        WifiEvaluateActivity.Companion.start(caller, "Office");
        WifiEvaluateActivity screen = open(WifiEvaluateActivity.class);
        // The stages run on the screen's clock, which stands still while the transfers run.
        for (int i = 0; i < 300 && (screen.getViewModel().getUploadSpeed().getValue() == null
                || screen.getViewModel().getDownloadSpeed().getValue() == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));

        String score = resultPage(CompleteRecommendType.EVALUATE_NET).getStringExtra("describe");
        assertEquals(speedText(screen.getViewModel().getDownloadSpeed().getValue()), screen.getBinding().downloadSpeed.getText().toString());
        assertEquals(speedText(screen.getViewModel().getUploadSpeed().getValue()), screen.getBinding().uploadSpeed.getText().toString());
        int value = Integer.parseInt(score);
        assertTrue(value >= 80 && value < 95);
        assertTrue(screen.isFinishing());

        // Within half an hour the same network's score is shown again, with no new evaluation.
        WifiEvaluateActivity.Companion.start(caller, "Office");
        assertEquals(score, resultPage(CompleteRecommendType.EVALUATE_NET).getStringExtra("describe"));
        assertFalse(WifiEvaluateActivity.Companion.isEvaluationDue("Office"));
    }
}
