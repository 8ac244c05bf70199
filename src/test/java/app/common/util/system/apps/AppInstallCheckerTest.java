/*
 * Checks AppInstallChecker.isInstalled against Robolectric's package manager: false before the
 * package is registered, true after a PackageInfo with that name is installed through the shadow.
 */
package app.common.util.system.apps;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The WeChat features open only when WeChat is on the device. */
@RunWith(RobolectricTestRunner.class)
public class AppInstallCheckerTest {
    @Test
    public void answersForAnInstalledAndAnAbsentPackage() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(AppInstallChecker.isInstalled(context, "com.tencent.mm"));
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // A PackageInfo carrying only the package name is enough for the check to answer true.
        shadowOf(context.getPackageManager()).installPackage(wechat);
        assertTrue(AppInstallChecker.isInstalled(context, "com.tencent.mm"));
    }
}
