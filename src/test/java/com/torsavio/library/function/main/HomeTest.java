/*
 * Checks the home page's choice of next step as the boost time and clean state change, and the
 * junk size that GarbageLoader posts to HomeGarbageViewModel. load runs the loader's suspend
 * loadData to completion with runBlocking, idles the main looper so the posted size arrives, and
 * returns that size. The size test sets a small reported memory so the fallback range can be
 * checked.
 */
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

import app.module.base.util.ConfigStore;
import com.torsavio.library.Device;
import com.torsavio.library.function.clean.garbage.GarbageCleanManager;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** The home page's next step, and its junk size. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private long load() throws Exception {
        HomeGarbageViewModel viewModel = new HomeGarbageViewModel();
        // runBlocking hands the lambda a continuation, so Java can call the suspend function and
        // block until it returns.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> new GarbageLoader(viewModel).loadData(continuation));
        shadowOf(Looper.getMainLooper()).idle();
        return viewModel.getGarbageSize().getValue();
    }

    @Test
    public void nextStepIsBoostThenGarbageThenFiles() {
        Device.app();
        assertEquals(17, new HomeViewModel().getNextStep().nextId());
        // Storing the current time as the last boost moves the next step from 17 to 18.
        ConfigStore.putLong("onekey_boost_interval", System.currentTimeMillis());
        assertEquals(18, new HomeViewModel().getNextStep().nextId());
        // A clean through the manager moves the next step on to 19.
        GarbageCleanManager.instance().clean(freed -> null);
        // The storage permission is granted and the files are not counted yet: the file manager.
        assertEquals(19, new HomeViewModel().getNextStep().nextId());
    }

    /** The junk size is the last scan's, or 40–79 % of the memory while no junk is known. */
    @Test
    public void showsTheScannedSizeOrAShareOfTheMemory() throws Exception {
        Application app = Device.app();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // Total memory is 1,024,000 bytes, so the check allows from 409,600 (40 %) up to 808,960
        // (79 %).
        memory.totalMem = 1000L * 1024;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        GarbageCleanManager manager = GarbageCleanManager.instance();
        // A scan of empty storage leaves no known junk, so the loader falls back to a share of
        // memory.
        manager.scan(app, (path, size) -> null);
        long simulated = load();
        assertTrue(simulated >= 1000L * 40 * 1024 / 100 && simulated <= 1000L * 79 * 1024 / 100);

        Device.file(Environment.getExternalStorageDirectory(), "logs/a.log", 123);
        manager.scan(app, (path, size) -> null);
        // Once a scan finds the 123-byte log, that exact size is shown.
        assertEquals(123L, load());
    }
}
