package app.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** What the features ask before they open, and when only the settings screen can help. */
@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {

    @Test
    public void theFeaturesOpenOnceStorageAndPhoneAreGranted() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, PermissionHelper.getDeniedPermission(app));
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(PermissionHelper.hasStoragePermission());
        assertFalse(PermissionHelper.hasAllPermissions());
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertTrue(PermissionHelper.hasAllPermissions());
        assertNull(PermissionHelper.getDeniedPermission(app));
    }

    @Test
    public void settingsAreOfferedOnlyAfterTheAppHasAsked() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Denied and never asked: the system prompt comes first.
        assertFalse(PermissionHelper.shouldOpenSettings(activity));
        PermissionHelper.requestPermission(activity, 7);
        // Asked, still denied, and the system gives no second prompt.
        assertTrue(PermissionHelper.shouldOpenSettings(activity));
    }

}
