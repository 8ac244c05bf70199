/*
 * Runs the speed-test view model against a local HTTP server and checks that the reported speeds
 * come from the bytes actually moved and the time taken. The setup waits until the fetched policy
 * holds an upload URL, then starts the speed module. Each test calls doDownload or doUpload and
 * blocks on the result LiveData through await, which idles the main looper until a value is
 * posted. Tests that change process-wide state, either the download interval or the server URL
 * system property, restore it in a finally block.
 */
package com.jalritec.module_wifi_speed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.ServerSocket;

import app.net.transfer.AppListAdapter;
import app.net.transfer.FileTransfer;
import app.net.transfer.SpeedTestResult;
import app.network.http.HttpClient;
import app.policy.prefs.PolicyManager;
import app.policy.prefs.PolicyPreferences;
import standin.WithStandInServer;

/**
 * The speed test against the stand-in server, with the URLs of the policy that the app's start
 * fetched: the speeds come from the bytes moved.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeedTestViewModelTest extends WithStandInServer {
    /**
     * 8388608 bytes is 8 × 1024 × 1024, which is 8 MiB.
     */
    private static final long DOWNLOAD_BYTES = 8388608; // the size that policy.json's URL asks for
    private Application app;

    @Before
    public void waitForThePolicy() {
        app = RuntimeEnvironment.getApplication();
        PolicyPreferences policy = PolicyManager.getInstance().getPreferences("page_default");
        // The policy is fetched in the background at app start. The empty default means it has not
        // arrived yet, so setup waits for a non-empty upload URL.
        waitFor(() -> !policy.getString("key_upload_url", "").isEmpty());
        // The module that the app's module config names.
        new WifiSpeedModule().onInitModule(app);
    }

    @Test
    public void measuresDownloadAndUploadFromTheBytesMoved() {
        SpeedTestViewModel model = new SpeedTestViewModel();
        model.applyNetworkLimits(1000, 1000);

        model.doDownload();
        SpeedTestResult download = await(model.getDownloadSpeed());
        assertEquals(1, download.getStatus());
        assertTrue(download.getElapsedMs() > 0);
        // The speed string must equal formatSpeed over the full 8 MiB and the measured time, which
        // ties it to the bytes actually transferred.
        assertEquals(FileTransfer.INSTANCE.formatSpeed(DOWNLOAD_BYTES, download.getElapsedMs()), download.getSpeed());
        // The downloaded test_file must be gone once the speed is measured.
        assertTrue(!new File(app.getFilesDir(), "test_file").exists());

        model.doUpload();
        SpeedTestResult upload = await(model.getUploadSpeed());
        assertEquals(1, upload.getStatus());
        // The multipart body is the 4 MiB file and a few hundred bytes of headers.
        double expected = 4.0 / (upload.getElapsedMs() / 1000.0);
        // The tolerance is 0.1 % plus 0.051, so for 2.0 it is ±0.053. This covers the header bytes
        // and the rounding of the speed string.
        assertEquals(expected, Double.parseDouble(upload.getSpeed()), expected * 0.001 + 0.051);
    }

    @Test
    public void aTransferStopsAtItsTimeLimitWithTheSpeedSoFar() {
        // A zero interval makes the time limit run out at once, so the download is cut short.
        AppListAdapter.INSTANCE.setDownloadInterval(0);
        try {
            String path = new File(app.getFilesDir(), "cut").getPath();
            SpeedTestResult result = FileTransfer.INSTANCE.download(path,
                    "http://127.0.0.1/speedtest/download?size=" + DOWNLOAD_BYTES);
            // Status 2 marks a transfer stopped at its limit. The partial file is smaller than 8
            // MiB, yet a speed is still reported.
            assertEquals(2, result.getStatus());
            assertTrue(new File(path).length() < DOWNLOAD_BYTES);
            assertTrue(!result.getSpeed().isEmpty());
        } finally {
            // The interval lives on a shared INSTANCE, so it is set back to 8000 even when an
            // assert fails.
            AppListAdapter.INSTANCE.setDownloadInterval(8000);
        }
    }

    @Test
    public void withNoServerToReachTheTestFailsWithNoSpeed() throws Exception {
        int port;
        // Binding to port 0 picks a free port. Closing the socket leaves nothing listening there,
        // so connections to it are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        System.setProperty(HttpClient.SERVER_URL, "http://127.0.0.1:" + port);
        try {
            SpeedTestViewModel model = new SpeedTestViewModel();
            // loadUrls runs while SERVER_URL points at the closed port.
            model.loadUrls();
            model.doDownload();
            SpeedTestResult download = await(model.getDownloadSpeed());
            // A failed connection reports status 3 and an empty speed.
            assertEquals(3, download.getStatus());
            assertEquals("", download.getSpeed());
        } finally {
            // Puts the working server URL back for later tests in the same process.
            System.setProperty(HttpClient.SERVER_URL, server.url());
        }
    }

    private static <T> T await(LiveData<T> data) {
        waitFor(() -> data.getValue() != null);
        return data.getValue();
    }

    private static void waitFor(java.util.function.BooleanSupplier done) {
        // The deadline is 15 s. Each pass idles the main looper so that posted LiveData values are
        // delivered, then sleeps 20 ms to let background work go on.
        long deadline = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // The condition is checked once more, so a value that arrives right at the deadline still
        // passes.
        assertTrue("timed out", done.getAsBoolean());
    }
}
