package com.fendelia.server.ctslink.module.outside;

import static com.fendelia.server.ctslink.module.complete.ResultTestSupport.findText;
import static com.fendelia.server.ctslink.module.complete.ResultTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.fendelia.server.ctslink.R;
import com.fendelia.server.ctslink.module.home.WifiPrivacyPolicyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The popup that another app's install or removal brings up, once the user has accepted the privacy policy. */
@RunWith(RobolectricTestRunner.class)
public class WifiOutsideDialogActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The package broadcast as the system sends it; the popup it starts, shown. */
    private View popupAfter(String action, boolean replacing, int module) {
        app.sendBroadcast(new Intent(action, Uri.fromParts("package", "com.example.game", null))
                .putExtra(Intent.EXTRA_REPLACING, replacing));
        idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (module == 0) {
            assertNull(intent);
            return null;
        }
        assertEquals(WifiOutsideDialogActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(module, intent.getIntExtra("module", 0));
        assertEquals("com.example.game", intent.getStringExtra("PackageName"));
        View content = Robolectric.buildActivity(WifiOutsideDialogActivity.class, intent).setup().get()
                .findViewById(R.id.container);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return content;
    }

    @Test
    public void anInstallAndAnUninstallEachShowTheirCleanAndAnUpdateNothing() {
        // Nothing shows until the user accepts the privacy policy on its screen.
        popupAfter(Intent.ACTION_PACKAGE_ADDED, false, 0);
        Robolectric.buildActivity(WifiPrivacyPolicyActivity.class).setup().get().getBinding().textView.performClick();
        shadowOf(app).clearNextStartedActivities();
        // The popup's clean runs once it shows: after an install a boost, after a removal a clean
        // of the app's leftovers.
        assertNotNull(findText(popupAfter(Intent.ACTION_PACKAGE_ADDED, false, 4), app.getString(R.string.fast_as_lightning)));
        assertNotNull(findText(popupAfter(Intent.ACTION_PACKAGE_REMOVED, false, 2), app.getString(R.string.clean_finish)));
        popupAfter(Intent.ACTION_PACKAGE_REMOVED, true, 0);
        popupAfter(Intent.ACTION_PACKAGE_ADDED, true, 0);
    }
}
