package com.fendelia.server.ctslink.module.filemanager;

import static com.fendelia.server.ctslink.module.complete.ResultTestSupport.idle;
import static com.fendelia.server.ctslink.module.complete.ResultTestSupport.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fendelia.server.ctslink.App;
import com.fendelia.server.ctslink.module.complete.ResultTestSupport;
import com.fendelia.server.ctslink.R;
import com.fendelia.server.ctslink.module.home.MainActivity;
import com.fendelia.server.ctslink.module.home.MainPagerAdapter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.cleaner.home.CleanerFragment;

/** The App's start and a user's taps, for the file and antivirus screens' tests. */
public final class FilesTestSupport {
    private FilesTestSupport() {}

    /** The App's start once the user has accepted the policy and granted storage. */
    public static App startApp() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        ResultTestSupport.consent(app);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        return app;
    }

    /** The main screen's tools tab, which starts the features. */
    public static CleanerFragment toolsTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return (CleanerFragment) ((MainPagerAdapter) main.getBinding().mainPager.getAdapter()).getItem(1);
    }

    /** The screen the tools tab asked to start, created from the tab's own Intent. */
    public static <T extends Activity> T launchFrom(CleanerFragment tools, Class<T> screen) {
        return launch(screen, shadowOf(tools.requireActivity()).getNextStartedActivity());
    }

    /** Puts a file on the device's storage. */
    public static File write(String path, String content) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes("UTF-8"));
        }
        return file;
    }

    /** The screen the app asked to start, created from the app's own Intent. */
    public static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Lets time pass on the main thread (and past the repeat-tap guard). */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main thread until the condition holds: the lists load on a worker thread. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            idleFor(200);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** A finger's tap: a view that is off takes it and does nothing. */
    public static void tap(View view) {
        idleFor(600);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    /** The row of a list at a position, laid out. */
    @SuppressWarnings("unchecked")
    public static <H extends RecyclerView.ViewHolder> H row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return (H) list.findViewHolderForAdapterPosition(position);
    }

    /** Waits out the delete dialog's countdown and confirms. */
    public static void confirmDelete() {
        idleFor(6000);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        idle();
    }

    /** Closes the full-screen ad over the screen, if one shows; false, so that a wait goes on. */
    public static boolean closeAd(Activity activity) {
        View close = findText(activity.findViewById(android.R.id.content), "×");
        if (close != null) close.performClick();
        return false;
    }
}
