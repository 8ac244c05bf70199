package app.policy.manager;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import app.page.model.Page;

/**
 * The values stored under one page, over the policy's rules: a SharedPreferences file per page.
 * Writes are told to the app's other processes, which refresh their copy; listeners hear of
 * writes, refreshes and reloaded rules.
 */
public class Backend {
    public final PolicyManagerImpl repository;
    public final CachedPreferences owner;
    public final WeakHashMap<SharedPreferences.OnSharedPreferenceChangeListener, Object> listeners = new WeakHashMap<>();
    public SharedPreferences prefs;

    public Backend(PolicyManagerImpl repository, CachedPreferences owner) {
        this.repository = repository;
        this.owner = owner;
        refresh();
    }

    /**
     * Rereads the stored values, which another process may have written, and tells the listeners.
     */
    public void refresh() {
        synchronized (this) {
            prefs = repository.getContext().getSharedPreferences("sp_policy_" + owner.getPrefsName(), Context.MODE_MULTI_PROCESS);
        }
        setReloadCallback(null);
    }

    /**
     * Tells the listeners that the value under changedKey, or every value when it is null, may
     * have changed.
     */
    public void setReloadCallback(@Nullable String changedKey) {
        SharedPreferences.OnSharedPreferenceChangeListener[] targets;
        synchronized (listeners) {
            targets = listeners.keySet().toArray(new SharedPreferences.OnSharedPreferenceChangeListener[0]);
        }
        for (SharedPreferences.OnSharedPreferenceChangeListener listener : targets) {
            listener.onSharedPreferenceChanged(owner, changedKey);
        }
    }

    public void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        synchronized (listeners) {
            listeners.put(listener, this);
        }
    }

    public void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /**
     * The value a rule holds, as SharedPreferences would give it back.
     */
    public static Object toRawValue(Page page) {
        if (page.hasCell()) {
            return getCellSet(page);
        }
        if (page.hasIntList()) {
            return page.getIntList().value;
        }
        return page.value;
    }

    private static Set<String> getCellSet(Page page) {
        return new java.util.HashSet<>(java.util.Arrays.asList(page.getCell().values));
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public Map<String, Object> getAll() {
        return new java.util.HashMap<>(prefs.getAll());
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public float getFloat(String key, float defValue) {
        return prefs.getFloat(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public String getString(String key, @Nullable String defValue) {
        return prefs.getString(key, defValue);
    }

    public Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
        return prefs.getStringSet(key, defValues);
    }

    /**
     * An editor whose commit and apply also tell the listeners and the other processes.
     */
    public SharedPreferences.Editor edit() {
        final SharedPreferences.Editor editor = prefs.edit();
        return (SharedPreferences.Editor) java.lang.reflect.Proxy.newProxyInstance(
                SharedPreferences.Editor.class.getClassLoader(),
                new Class<?>[]{SharedPreferences.Editor.class},
                (proxy, method, args) -> {
                    Object result = method.invoke(editor, args);
                    String name = method.getName();
                    if (name.equals("commit") || name.equals("apply")) {
                        setReloadCallback(null);
                        repository.broadcastOverrideChange(owner.getPrefsName());
                        return result;
                    }
                    return result == editor ? proxy : result;
                });
    }
}
