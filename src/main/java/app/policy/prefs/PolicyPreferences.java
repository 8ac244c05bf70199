/*
 * SharedPreferences extended with per-key policy metadata (fetch time, staleness, time to live)
 * and array getters. edit() is narrowed to return an editor type that adds two operations.
 */
package app.policy.prefs;

import android.content.SharedPreferences;

import androidx.annotation.Nullable;

public interface PolicyPreferences extends SharedPreferences {

    interface PolicyValues {
        long getFetchedAt();

        boolean isStale();

        long getTtlMillis();
    }

    interface PolicyEditor extends Editor {
        PolicyEditor putBooleanChecked(String key, boolean value);

        PolicyEditor removeEntry(String key);
    }

    @Nullable
    PolicyValues getPolicy(String key);

    int[] getIntArray(String key, int[] defValue);

    byte[] getByteArray(String key, byte[] defValue);

    String[] getStringArray(String key, String[] defValue);

    PolicyEditor edit();
}
