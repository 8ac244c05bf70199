/*
 * Fills Robolectric's package manager and activity manager with running processes, then drives the
 * power-saving and deep-boost view models over them and checks what they list, report and stop.
 * The first two tests must call runApps before building a view model, because the repository reads
 * the processes set there. The third relies on none having been set. PowerRepository.INSTANCE is a
 * singleton that the tests and view models share. Stopping is observed through
 * ShadowActivityManager.getBackgroundPackage, which holds the last package passed to
 * killBackgroundProcesses.
 */
package app.core.data.power;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivityManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.feature.wifi.power.model.RecommendConfig;
import com.base.core.feature.powersave.PowerSavingViewModel;
import com.torsavio.library.Device;
import com.torsavio.library.function.memory.MemoryAccelerateViewModel;

/** Jobs 5 and 6: the apps running in the background, listed and stopped by the power saving and the deep boost. */
@RunWith(RobolectricTestRunner.class)
public class RunningAppsTest {
    /**
     * The shadow wraps the activity manager of the application from Device.app(), so the tests can
     * set the running processes and read back what was stopped.
     */
    private final Application app = Device.app();
    private final ShadowActivityManager activityManager =
            shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE));

    /** Installs and runs two apps and a system app, beside this one. */
    private void runApps() {
        List<RunningAppProcessInfo> processes = new ArrayList<>();
        // Four processes: two user apps, one flagged as a system app, and this app itself. The
        // expected counts of 2 show that the system app and the own package are left out.
        for (String name : new String[] {"com.example.music", "com.example.game", "com.android.phone", app.getPackageName()}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            // The label is the last dotted segment, for example com.example.music gives music, and
            // that label is what titles and stop messages show.
            info.applicationInfo.nonLocalizedLabel = name.substring(name.lastIndexOf('.') + 1);
            info.applicationInfo.flags = name.equals("com.android.phone") ? ApplicationInfo.FLAG_SYSTEM : 0;
            shadowOf(app.getPackageManager()).installPackage(info);
            // The process name and its single package are the same string, and all processes share
            // pid 1.
            RunningAppProcessInfo process = new RunningAppProcessInfo(name, 1, new String[] {name});
            processes.add(process);
        }
        activityManager.setProcesses(processes);
    }

    @Test
    public void powerSavingStopsTheSwitchedOnApps() {
        runApps();
        // The page's model lists the apps running when the page opens.
        PowerSavingViewModel viewModel = new PowerSavingViewModel();
        List<PowerItem> items = PowerRepository.INSTANCE.powerItems();
        assertEquals(2, PowerRepository.INSTANCE.powerCount());
        assertEquals("music", items.get(0).title());
        // Switching off the second item leaves music as the one selected app, which the selection
        // text and the stopped package both reflect.
        items.get(1).setSwitchOn(false);
        assertEquals("已选择1个应用", PowerRepository.INSTANCE.selectedText());

        viewModel.startSaving();
        // Advancing the main looper one second lets saving run to its end. The switched-off app is
        // still counted afterwards, so powerCount drops from 2 to 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(100, (int) viewModel.progressData().getValue());
        assertEquals("正在停止 music", viewModel.itemData().getValue().content());
        assertEquals("com.example.music", activityManager.getBackgroundPackage());
        assertEquals(1, PowerRepository.INSTANCE.powerCount());
        assertFalse(RecommendConfig.INSTANCE.isEnabled());
    }

    @Test
    public void deepBoostListsAndStopsTheRunningApps() throws Exception {
        runApps();
        MemoryAccelerateViewModel viewModel = new MemoryAccelerateViewModel();
        viewModel.startScan();
        assertEquals(2, (int) Device.value(viewModel.getAppCountData()));
        assertEquals(2, viewModel.getAppList().getValue().size());
        viewModel.startClean();
        assertTrue(Device.value(viewModel.getCleanDone()));
        assertEquals(2, viewModel.getCleanedCount());
        // Both apps are stopped in turn, and the shadow keeps only the last package, game, the
        // second of the two listed.
        assertEquals("com.example.game", activityManager.getBackgroundPackage());
    }

    @Test
    public void nothingRunningIsSavedAtOnce() {
        // Without runApps there are no processes, so refresh gives an empty list and there is no
        // selection text. Saving then reports 100 without the looper being advanced.
        assertTrue(PowerRepository.INSTANCE.refresh(app).isEmpty());
        assertNull(PowerRepository.INSTANCE.selectedText());
        PowerSavingViewModel viewModel = new PowerSavingViewModel();
        viewModel.startSaving();
        assertEquals(100, (int) viewModel.progressData().getValue());
    }
}
