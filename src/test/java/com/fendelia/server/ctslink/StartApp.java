/*
 * Walks the app's screens under Robolectric with native graphics. StandInServer is started once
 * for the class, the App is created and its policy request awaited, and the launcher activity's
 * Intent seeds a queue. Each screen is built from its Intent and idled, then shown: ads are
 * closed, texts printed and a PNG saved. It is then acted on, and each activity it started inside
 * the package is queued next. The shots counter names the pictures and ends the walk at twenty.
 */
package com.fendelia.server.ctslink;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fendelia.server.ctslink.module.home.MainActivity;
import com.fendelia.server.ctslink.module.home.WifiPrivacyPolicyActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.StandInServer;

/**
 * The README's start: runs the app under Robolectric as Android would, with the stand-in servers on
 * loopback: it creates the App, launches the manifest's launcher activity and follows the screens
 * that the app itself starts (accepting the privacy policy on its screen, and visiting the home
 * tabs), printing each screen's class and visible texts and saving a PNG of it under
 * target/screens/. Not a test: run it with
 * mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static StandInServer server;
    private final File screens = new File("target/screens");
    /**
     * Counts saved pictures; it numbers each file and caps the walk at 20. It grows only when a
     * screen had a size to draw.
     */
    private int shots;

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
        System.out.println("application " + app.getClass().getName() + " started");
        AppStartTest.awaitPolicyRequest();
        screens.mkdirs();
        // Limited to this package, so the first match is the app's own launcher screen; get(0)
        // throws if none is declared.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launcher, 0).get(0);
        Deque<Intent> next = new ArrayDeque<>();
        // Setting the class makes the Intent explicit, so its component names the screen class the
        // loop loads.
        next.add(launcher.setClassName(app, info.activityInfo.name));
        // The walk ends when the queue is empty or once 20 pictures are saved.
        while (!next.isEmpty() && shots < 20) {
            Intent intent = next.poll();
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            // Runs the main looper four seconds ahead so delayed posts fire before the screen is
            // read.
            ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
            show(activity);
            // Clicking this text accepts the privacy policy, so the app can move on to its next
            // screen.
            if (activity instanceof WifiPrivacyPolicyActivity) {
                ((WifiPrivacyPolicyActivity) activity).getBinding().textView.performClick();
            }
            if (activity instanceof MainActivity) {
                ViewPager pager = ((MainActivity) activity).getBinding().mainPager;
                // Tab 0 was already shown above, so the loop starts at 1 and pictures each further
                // page after it settles.
                for (int tab = 1; tab < pager.getAdapter().getCount(); tab++) {
                    pager.setCurrentItem(tab);
                    ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
                    show(activity);
                }
            }
            // Lets the clicks and tab changes finish, so the activities they start are recorded
            // before the queue is drained.
            ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
            // Drains every start the shadow recorded; only explicit Intents for this package are
            // followed, and anything else is printed as leaving the app.
            for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (started.getComponent() != null && app.getPackageName().equals(started.getComponent().getPackageName())) {
                    next.add(started);
                } else {
                    System.out.println("  (leaves the app: " + started + ")");
                }
            }
        }
    }

    private void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // An ad over the screen is closed, as a user would, before the screen is looked at.
        View close;
        // Repeats until no visible "×" is left, since closing one may reveal another.
        while ((close = find(root, "×")) != null) {
            close.performClick();
            ShadowLooper.idleMainLooper();
        }
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        String name = activity.getClass().getName();
        System.out.println("screen " + name + (activity.isFinishing() ? " (finishing)" : ""));
        System.out.println("  texts: " + texts);
        // A root with no size was never laid out and cannot be drawn, so no picture is taken and
        // shots stays put.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The name pairs the count with the screen; for example, the third picture, of
            // MainActivity, is 03-MainActivity.png.
            File file = new File(screens, String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  picture: " + file);
        }
    }

    /**
     * Depth-first search that returns the first shown TextView whose text equals the string;
     * contentEquals compares it as a CharSequence, so styled text matches too.
     */
    private static View find(View view, String text) {
        if (view.isShown() && view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
