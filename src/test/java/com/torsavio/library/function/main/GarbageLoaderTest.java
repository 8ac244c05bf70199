package com.torsavio.library.function.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.torsavio.library.Device;
import com.torsavio.library.function.clean.garbage.GarbageCleanManager;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Job 7: the home page's junk size is the last scan's, or 40–79 % of the memory while no junk is known. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GarbageLoaderTest {

    private long load() throws Exception {
        HomeGarbageViewModel viewModel = new HomeGarbageViewModel();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> new GarbageLoader(viewModel).loadData(continuation));
        shadowOf(Looper.getMainLooper()).idle();
        return viewModel.getGarbageSize().getValue();
    }

    @Test
    public void showsTheScannedSizeOrAShareOfTheMemory() throws Exception {
        Application app = Device.app();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 1000L * 1024;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        GarbageCleanManager manager = GarbageCleanManager.instance();
        manager.scan(app, (path, size) -> null);
        long simulated = load();
        assertTrue(simulated >= 1000L * 40 * 1024 / 100 && simulated <= 1000L * 79 * 1024 / 100);

        Device.file(Environment.getExternalStorageDirectory(), "logs/a.log", 123);
        manager.scan(app, (path, size) -> null);
        assertEquals(123L, load());
    }
}
