/*
 * Wraps a multi-process SharedPreferences file so the app's processes pick up each other's writes.
 * The backing prefs are reloaded under an exclusive file lock, and commits take the same lock.
 * Each change the backing prefs report is rebroadcast within the app package; on that broadcast an
 * instance reloads and calls its own listeners with the changed key. delegateLock serializes
 * reads, reloads and commits within one instance, and listenerLock guards the listener map.
 */
package app.policy.prefs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.policy.manager.PolicyManagerImpl;

/**
 * SharedPreferences wrapper kept consistent across processes through a lock file
 * and change broadcasts.
 */
@Deprecated
public class LockedSharedPreferences implements SharedPreferences {

    /**
     * Placeholder value stored for every listener in the weak map; only the keys matter.
     */
    public static final Object sharedLock = new Object();
    /**
     * A single thread shared by all instances, so apply() commits run one at a time in the order
     * they were submitted.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public final Context context;
    public final Object delegateLock = new Object();

    public final String prefsName;
    public final Object listenerLock = new Object();
    /**
     * Weak keys: a listener nothing else references can be collected and then stops being
     * notified, so callers must keep their own reference.
     */
    public final WeakHashMap<OnSharedPreferenceChangeListener, Object> listeners = new WeakHashMap<>();
    /**
     * Stays null if opening the lock file throws; FileLockHandle then acquires no lock.
     */
    public FileChannel lockChannel;

    public SharedPreferences delegate;

    public LockedSharedPreferences(Context context, String prefsName) {
        if (context == null || prefsName == null) throw new IllegalArgumentException();

        this.context = context.getApplicationContext();
        this.prefsName = prefsName;

        // One lock file per preference name in the app's private mp_sp directory, shared by every
        // instance using that name.
        final File lockFile = new File(context.getDir("mp_sp", Context.MODE_PRIVATE), prefsName + ".lock");
        try {
            lockChannel = new RandomAccessFile(lockFile, "rw").getChannel();
        } catch (Throwable e) {
        }
        // Loads the backing prefs before the receiver is registered, so delegate is set before any
        // broadcast can trigger a reload.
        reloadDelegate();
        // The action ends with the preference name, so only instances for the same name react to
        // each other's changes.
        PolicyManagerImpl.registerInternalReceiver(this.context, changeReceiver, new IntentFilter("action_mp_preference_change-" + prefsName), null);
    }

    public final BroadcastReceiver changeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String key = intent.getStringExtra("mp_key");
            // Reloads before notifying, so listeners reading in their callback see the newly
            // written value.
            reloadDelegate();
            notifyListeners(key);
        }
    };

    public final OnSharedPreferenceChangeListener changeListener = new OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // Sent for each key the backing prefs report as changed. It is limited to this package
            // and carries the key for receivers of the same name.
            Intent intent = new Intent("action_mp_preference_change-" + prefsName);
            intent.setPackage(context.getPackageName());
            intent.putExtra("mp_key", key);
            context.sendBroadcast(intent);
        }
    };

    @Override
    public boolean contains(String key) {
        // Reads take delegateLock but not the file lock, so they never wait on another process yet
        // never see a delegate mid-swap.
        synchronized (delegateLock) {
            return delegate.contains(key);
        }
    }

    @Override
    public Editor edit() {
        // The wrapper binds to the delegate current at this moment; its later commit goes to that
        // editor even if a reload happens in between.
        synchronized (delegateLock) {
            return new LockedEditor(delegate.edit());
        }
    }

    @Override
    public Map<String, ?> getAll() {
        synchronized (delegateLock) {
            return delegate.getAll();
        }
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        synchronized (delegateLock) {
            return delegate.getBoolean(key, defValue);
        }
    }

    @Override
    public float getFloat(String key, float defValue) {
        synchronized (delegateLock) {
            return delegate.getFloat(key, defValue);
        }
    }

    @Override
    public int getInt(String key, int defValue) {
        synchronized (delegateLock) {
            return delegate.getInt(key, defValue);
        }
    }

    @Override
    public long getLong(String key, long defValue) {
        synchronized (delegateLock) {
            return delegate.getLong(key, defValue);
        }
    }

    @Nullable
    @Override
    public String getString(String key, @Nullable String defValue) {
        synchronized (delegateLock) {
            return delegate.getString(key, defValue);
        }
    }

    @Override
    @Nullable
    public Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
        synchronized (delegateLock) {
            return delegate.getStringSet(key, defValues);
        }
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        synchronized (listenerLock) {
            listeners.put(listener, sharedLock);
        }
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        synchronized (listenerLock) {
            listeners.remove(listener);
        }
    }

    public void notifyListeners(String key) {
        synchronized (listenerLock) {
            // Listeners run on the calling thread while listenerLock is held, so register or
            // unregister calls from other threads wait until notification ends.
            for (OnSharedPreferenceChangeListener listener : listeners.keySet()) {
                listener.onSharedPreferenceChanged(this, key);
            }
        }
    }

    public final void reloadDelegate() {
        synchronized (delegateLock) {
            // false asks for an exclusive lock, so the swap cannot overlap a locked commit in
            // another process. The finally block releases the lock even if loading throws.
            final FileLockHandle lockHandle = this.new FileLockHandle(false);
            try {
                if (delegate != null) {
                    // The old delegate stops forwarding before it is replaced, so a later change
                    // is not rebroadcast through two registrations.
                    delegate.unregisterOnSharedPreferenceChangeListener(changeListener);
                    delegate = null;
                }
                // MODE_MULTI_PROCESS asks the platform to re-read the file if another process
                // changed it.
                delegate = context.getApplicationContext().getSharedPreferences("mp-" + prefsName, Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
                // preload
                delegate.getAll();
                // The getAll above blocks until the file is loaded, so loading happens while the
                // file lock is still held.
                delegate.registerOnSharedPreferenceChangeListener(changeListener);
            } finally {
                lockHandle.release();
            }
        }
    }

    /**
     * Buffers edits in the backing editor and adds locking only when committing. Each put returns
     * this wrapper, so chained calls stay inside it.
     */
    public final class LockedEditor implements Editor {

        public final Editor delegate;

        public LockedEditor(Editor delegate) {
            this.delegate = delegate;
        }

        @Override
        public Editor putString(String key, @Nullable String value) {
            delegate.putString(key, value);
            return this;
        }

        @Override
        public Editor putLong(String key, long value) {
            delegate.putLong(key, value);
            return this;
        }

        @Override
        public Editor putInt(String key, int value) {
            delegate.putInt(key, value);
            return this;
        }

        @Override
        public Editor putFloat(String key, float value) {
            delegate.putFloat(key, value);
            return this;
        }

        @Override
        public Editor putBoolean(String key, boolean value) {
            delegate.putBoolean(key, value);
            return this;
        }

        @Override
        public Editor putStringSet(String key, @Nullable Set<String> value) {
            delegate.putStringSet(key, value);
            return this;
        }

        @Override
        public Editor remove(String key) {
            delegate.remove(key);
            return this;
        }

        @Override
        public Editor clear() {
            delegate.clear();
            return this;
        }

        @Override
        public boolean commit() {
            // Holds delegateLock and the exclusive file lock for the write, so it cannot
            // interleave with a reload here or a locked step in another process.
            synchronized (delegateLock) {
                final FileLockHandle lockHandle = new FileLockHandle(false);
                try {
                    return delegate.commit();
                } finally {
                    lockHandle.release();
                }
            }
        }

        @Override
        public void apply() {
            // Returns at once; commit() runs later on the shared executor and its boolean result
            // is not passed back.
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    commit();
                }
            });
        }
    }

    /**
     * Takes the file lock when constructed; callers pair it with release() in a finally block.
     */
    public class FileLockHandle {

        public FileLock lock;

        public FileLockHandle(boolean shared) {
            try {
                // Locks bytes 0 to Integer.MAX_VALUE of the file and blocks until granted; any
                // failure leaves lock null.
                lock = lockChannel.lock(0L, Integer.MAX_VALUE, shared);
            } catch (Throwable e) {
            }
        }

        @Override
        public void finalize() {
            release();
        }

        public void release() {
            try {
                lock.release();
            } catch (Throwable e) {
            }
        }
    }
}
