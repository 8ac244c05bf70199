/*
 * Layers read-only policy rules over a stored preference set. Reads for a key that has a policy
 * entry return the policy value when that entry is disabled or nothing is stored, and otherwise
 * fall through to the backend. The rules are fetched lazily from the repository for prefsName and
 * are shared by every getter, the editability check and the editor. The editor wraps the backend's
 * editor and rejects writes and removals on keys whose entry is disabled. How fresh a key is comes
 * from its entry's span plus a long timestamp stored under the same key.
 */
package app.policy.manager;

import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

import app.policy.prefs.PolicyPreferences;
import app.page.model.Page;
import app.page.model.Span;

public class CachedPreferences implements PolicyPreferences {
    public final PolicyManagerImpl repository;
    public final String prefsName;
    public final Backend backend;
    /**
     * Rules for this prefsName keyed by preference name; null or empty means not yet loaded, and
     * loadEntries fills it on demand.
     */
    public Map<String,Page> entries;

    public CachedPreferences(PolicyManagerImpl pr, String name) {
        repository = pr;
        prefsName = name;
        backend = new Backend(pr, this);
    }

    @NonNull
    public String getPrefsName() { return prefsName; }

    public void refresh() {
        backend.refresh();
    }

    @Nullable
    @Override
    public PolicyValues getPolicy(@NonNull String key) {
        // Only keys whose entry carries a non-null span get freshness info; the long stored under
        // the same key, 0 if none, is taken as the fetch time, which the editor's removeEntry
        // writes as the current clock.
        Page e = loadEntries().get(key);

        if (e != null && e.hasSpan() && e.getSpan() != null) {
            long timer = backend.getLong(key, 0L);
            return new ExpiryInfoImpl(repository, e.getSpan(), timer);
        } else {
            return null;
        }
    }

    @Override
    public boolean contains(@NonNull String key) {
        Page p = loadEntries().get(key);
        // True if either a stored value or a policy entry exists, so a key that only the policy
        // sets still counts as present.
        return backend.contains(key) || p != null;
    }
    @NonNull
    @Override
    public Map<String,Object> getAll() {
        Map<String,Object> base = backend.getAll();
        Map<String,Object> out = new HashMap<>();

        // Policy values go in first so the second loop can overwrite them.
        for (Map.Entry<String,Page> entry : loadEntries().entrySet()) {
            out.put(entry.getKey(), Backend.toRawValue(entry.getValue()));
        }
        // Stored values only override policy entries that are editable
        for (Map.Entry<String,Object> entry : base.entrySet()) {
            if (isEditable(entry.getKey())) {
                out.put(entry.getKey(), entry.getValue());
            }
        }
        return out;
    }

    @Override
    public boolean getBoolean(@NonNull String key, boolean defValue) {
        Page pol = loadEntries().get(key);
        // Policy wins when its entry is disabled or nothing is stored; an enabled entry with a
        // stored value yields the stored one. A winning entry that has no boolean returns defValue
        // without consulting the backend. The same rule repeats in every typed getter below.
        if (pol != null && (pol.enabled == false || backend.contains(key) == false)) {
            return pol.hasBool() ? pol.getBool() : defValue;
        } else {
            return backend.getBoolean(key, defValue);
        }
    }

    @Override
    public float getFloat(@NonNull String key, float defValue) {
        Page pol = loadEntries().get(key);
        if (pol != null && (pol.enabled == false || backend.contains(key) == false)) {
            return pol.hasFloat() ? pol.getFloat() : defValue;
        } else {
            return backend.getFloat(key, defValue);
        }
    }

    @Override
    public int getInt(@NonNull String key, int defValue) {
        Page pol = loadEntries().get(key);
        if (pol != null && (pol.enabled == false || backend.contains(key) == false)) {
            return pol.hasInt() ? pol.getInt() : defValue;
        } else {
            return backend.getInt(key, defValue);
        }
    }

    @Override
    public long getLong(@NonNull String key, long defValue) {
        Page pol = loadEntries().get(key);
        if (pol != null && (pol.enabled == false || backend.contains(key) == false)) {
            return pol.hasLong() ? pol.getLong() : defValue;
        } else {
            return backend.getLong(key, defValue);
        }
    }

    @Override
    public String getString(@NonNull String key, @Nullable String defValue) {
        Page pol = loadEntries().get(key);

        if (pol != null && (pol.enabled == false || backend.contains(key) == false)) {
            return pol.hasString() ? pol.getString() : defValue;
        } else {
            return backend.getString(key, defValue);
        }
    }

    @Nullable
    @Override
    public Set<String> getStringSet(@NonNull String key, @Nullable Set<String> defValues) {
        Page pol = loadEntries().get(key);

        if (pol != null && (pol.enabled == false || backend.contains(key) == false)) {
            if (pol.hasCell() && pol.getCell() != null && pol.getCell().values != null) {
                // Builds a new set on each call, so duplicate policy values collapse and callers
                // can change the result without touching the entry.
                return new HashSet<>(Arrays.asList(pol.getCell().values));
            } else {
                return defValues;
            }
        } else {
            return backend.getStringSet(key, defValues);
        }
    }

    @NonNull
    @Override
    public CachedEditor edit() {
        return new CachedEditor(backend.edit());
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        backend.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        backend.unregisterOnSharedPreferenceChangeListener(listener);
    }

    @Override
    @Nullable
    public byte[] getByteArray(@NonNull String key, @Nullable byte[] defaultForKey) {
        Page pol = loadEntries().get(key);

        if (pol != null && (pol.enabled == false || backend.contains(key) == false)) {
            return pol.hasBytes() ? pol.getBytes() : defaultForKey;
        } else {
            try {
                // Byte arrays are stored as Base64 text. Nothing stored, or any decoding failure,
                // returns defaultForKey.
                return backend.contains(key) ? Base64.decode(backend.getString(key, ""), Base64.DEFAULT) : defaultForKey;
            } catch (Throwable t) {
                return defaultForKey;
            }
        }
    }

    @Override
    public int[] getIntArray(@NonNull String key, @Nullable int[] defValues) {
        Page pol = loadEntries().get(key);

        if (pol != null && (pol.enabled == false || backend.contains(key) == false)) {
            return pol.hasIntList() ? pol.getIntList().value : defValues;
        } else {
            try {
                // Int arrays are stored as JSON array text; when nothing is stored the empty
                // string fails to parse and defValues is returned, as it is for any element that
                // is not an integer.
                JSONArray ja = new JSONArray(backend.getString(key, ""));

                int[] out = new int[ja.length()];

                for (int i = 0; i < ja.length(); i++) {
                    out[i] = ja.getInt(i);
                }
                return out;
            } catch (Throwable t) {
                return defValues;
            }
        }
    }

    @Override
    public String[] getStringArray(@NonNull String key, @Nullable String[] defValues) {
        Page pol = loadEntries().get(key);

        if (pol != null && (pol.enabled == false || backend.contains(key) == false)) {
            return pol.hasCell() ? pol.getCell().values : defValues;
        } else {
            try {
                // Same JSON text format as getIntArray; any parse failure, including an absent
                // value, returns defValues.
                JSONArray ja = new JSONArray(backend.getString(key, ""));

                String[] out = new String[ja.length()];

                for (int i = 0; i < ja.length(); i++) {
                    out[i] = ja.getString(i);
                }
                return out;
            } catch (Throwable t) {
                return defValues;
            }
        }
    }


    /**
     * Replaces the rules from the repository unconditionally, even with an empty map, and clears
     * the backend's reload callback.
     */
    public void load() {
        entries = repository.getRules(prefsName);
        backend.setReloadCallback(null);
    }

    // Keys without a policy entry are always editable
    public boolean isEditable(@NonNull String key) {
        Page e = loadEntries().get(key);

        if (e != null) {
            // A disabled entry marks the key as locked against user edits.
            return e.enabled;
        } else {
            return true;
        }
    }

    // Lazily loads the rules, reloading while the map is still empty
    public final Map<String,Page> loadEntries() {
        // Checked twice, the second time under this instance's lock, so concurrent first reads
        // fetch only once; because an empty map counts as unloaded, a prefsName with no rules
        // queries the repository on every call.
        if (entries == null || entries.isEmpty()) {
            synchronized (this) {
                if (entries == null || entries.isEmpty()) {
                    entries = repository.getRules(prefsName);
                }
            }
        }
        return entries;
    }

    public static class ExpiryInfoImpl implements PolicyValues {
        public final PolicyManagerImpl repository;
        public final Span meta;
        public final long timestamp;

        public ExpiryInfoImpl(PolicyManagerImpl repository, Span meta, long timestamp) {
            this.repository = repository;
            this.meta = meta;
            this.timestamp = timestamp;
        }

        @Override
        public long getFetchedAt() {
            return timestamp;
        }

        @Override
        public boolean isStale() {
            if (timestamp > 0) {
                // With a recorded fetch time, the key is stale once timestamp plus span start has
                // passed; for example, timestamp 1000 and start 500 give 1500, so it is stale when
                // now is 1501 or later.
                return !((timestamp + meta.start) >= System.currentTimeMillis());
            } else {
                // Without a recorded time, the deadline is the repository's last policy update
                // time plus span end.
                return !((repository.getPolicyUpdateTime() + meta.end) >= System.currentTimeMillis());
            }
        }

        @Override
        public long getTtlMillis() {
            // Reports span start, the same offset isStale adds to a recorded fetch time.
            return meta.start;
        }
    }

    public final class CachedEditor implements PolicyEditor {
        public final android.content.SharedPreferences.Editor delegate;

        public CachedEditor(android.content.SharedPreferences.Editor edit) {
            this.delegate = edit;
        }

        @NonNull
        @Override
        public PolicyEditor removeEntry(@NonNull String key) {
            // Removes nothing: it writes the current time under the key, which getPolicy later
            // reads as the fetch timestamp.
            delegate.putLong(key, System.currentTimeMillis());
            return this;
        }

        @NonNull
        public PolicyEditor removeChecked(@NonNull String key) {
            // Throws UnsupportedOperationException on a locked key before anything reaches the
            // delegate; edits queued earlier stay pending.
            if (isEditable(key)) {
                delegate.remove(key);
            } else {
                throw new UnsupportedOperationException();
            }
            return this;

        }

        @NonNull
        public PolicyEditor putFloatChecked(@NonNull String key, float value) {
            if (isEditable(key)) {
                delegate.putFloat(key, value);
            } else {
                throw new UnsupportedOperationException();
            }
            return this;
        }

        @NonNull
        public PolicyEditor putIntChecked(@NonNull String key, int value) {
            if (isEditable(key)) {
                delegate.putInt(key, value);
            } else {
                throw new UnsupportedOperationException();
            }
            return this;
        }

        @NonNull
        public PolicyEditor putLongChecked(@NonNull String key, long value) {
            if (isEditable(key)) {
                delegate.putLong(key, value);
            } else {
                throw new UnsupportedOperationException();
            }
            return this;
        }

        @NonNull
        @Override
        public PolicyEditor putBooleanChecked(@NonNull String key, boolean value) {
            if (isEditable(key)) {
                delegate.putBoolean(key, value);
            } else {
                throw new UnsupportedOperationException();
            }
            return this;
        }

        @NonNull
        public PolicyEditor putStringSetChecked(@NonNull String key, @Nullable Set<String> values) {
            if (isEditable(key)) {
                delegate.putStringSet(key, values);
            } else {
                throw new UnsupportedOperationException();
            }
            return this;
        }

        @NonNull
        public PolicyEditor clearAll() {
            // Clears the whole stored set with no isEditable check; policy values still show
            // through the getters afterwards.
            delegate.clear();
            return this;
        }

        @NonNull
        public PolicyEditor putStringChecked(@NonNull String key, @Nullable String value) {
            if (isEditable(key)) {
                delegate.putString(key, value);
            } else {
                throw new UnsupportedOperationException();
            }
            return this;
        }

        @Override
        public Editor putBoolean(@NonNull String key, boolean value) {
            // Plain Editor calls route through the checked versions, so ordinary callers cannot
            // write locked keys either.
            return putBooleanChecked(key, value);
        }

        @Override
        public Editor putFloat(@NonNull String key, float value) {
            return putFloatChecked(key, value);
        }

        @Override
        public Editor putInt(@NonNull String key, int value) {
            return putIntChecked(key, value);
        }

        @Override
        public Editor putLong(@NonNull String key, long value) {
            return putLongChecked(key, value);
        }

        @Override
        public Editor putString(@NonNull String key, @Nullable String value) {
            return putStringChecked(key, value);
        }

        @Override
        public Editor putStringSet(@NonNull String key, @Nullable Set<String> values) {
            return putStringSetChecked(key, values);
        }

        @Override
        public Editor clear() {
            return clearAll();
        }

        @Override
        public boolean commit() {
            // Nothing queued reaches storage until commit or apply is called on the delegate.
            return delegate.commit();
        }

        @Override
        public void apply() {
            delegate.apply();
        }

        @Override
        @NonNull
        public Editor remove(@NonNull String key) {
            return removeChecked(key);
        }
    }
}
