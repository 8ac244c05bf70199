/*
 * Receives the URL of a policy request along with its parsed JSON, which may be null.
 */
package app.policy.prefs;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface PolicyCallback {
    void onPolicyLoaded(@NonNull String url, @Nullable JSONObject jsonObject);
}
