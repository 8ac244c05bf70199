/*
 * Holds the parameters of one ad load request in a single string-keyed map, with typed getters and
 * setters over fixed keys. The constructor resets the map, then stamps a random UUID and the
 * manager's policy group and version. These three values survive copyFrom, which otherwise
 * replaces every entry with another request's. Extension values enter only through putExtra, which
 * checks them against the registered extension type.
 */
package ads.request;

import android.app.Activity;
import android.util.Log;
import android.util.Size;

import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.UniAdsExtensions;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import app.ads.core.AdCallback;
import app.ads.manager.AdsManager;
import app.ads.core.config.params.AdPage;

public class AdRequest<T extends UniAds> {
    /**
     * Backing store for every parameter; getters cast entries back, so a value stored under a key
     * with another type fails with a ClassCastException on read.
     */
    public final Map<String, Object> extras = new HashMap<>();
    public static String KEY_UUID = "uuid";
    public static String KEY_WIDTH = "width";
    public static String KEY_HEIGHT = "height";
    public static String KEY_APPLICATION = "application";
    public static String KEY_CONFIG_VER = "config_ver";
    public static String KEY_CONFIG_GROUP = "config_group";
    public static String KEY_CALLBACK = "callback";
    public static String KEY_ACTIVITY = "activity";
    public static String KEY_PAGE = "page";
    public static String KEY_FRAGMENT = "fragment";
    /**
     * reset runs first so width and height hold -1; group and version are stored here so their int
     * getters always have a value to unbox.
     */
    public AdRequest(AdsManager adsManager, boolean application) {
        reset();
        setApplication(application); // init value for extras
        setUuid(UUID.randomUUID());
        setConfigGroup(adsManager.getPolicyGroup());
        setConfigVer(adsManager.getPolicyVersion());
        setFragment(false);
    }


    public Object getValue(String key) {
        return extras.get(key);
    }


    public Activity getActivity() {
        return hasValue(KEY_ACTIVITY) ? ((Activity) extras.get(KEY_ACTIVITY)) : null;
    }

    public void setActivity(Activity activity) {
        if (activity != null)
            extras.put(KEY_ACTIVITY, activity);
        else extras.remove(KEY_ACTIVITY);
    }

    public AdPage getPage() {
        return (AdPage) extras.get(KEY_PAGE);
    }

    public void setPage(AdPage page) {
        if (page != null) {
            extras.put(KEY_PAGE, page);
        } else extras.remove(KEY_PAGE);
    }

    /**
     * Clears the UUID and config stamps too, so after a later reset they must be set again before
     * getConfigGroup or getConfigVer unbox them.
     */
    public final void reset() {
        extras.clear();
        extras.put(KEY_WIDTH, -1);
        extras.put(KEY_HEIGHT, -1);
    }

    public boolean hasValue(String key) {
        return extras.containsKey(key);
    }

    /**
     * Saves this request's identity before clearing, so copying a request with uuid B into one
     * with uuid A keeps uuid A, plus A's config version and group.
     */
    public void copyFrom(AdRequest<T> r) {
        UUID uuid = getUuid();
        int configVer = getConfigVer();
        int configGroup = getConfigGroup();
        extras.clear();
        extras.putAll(r.extras);
        setUuid(uuid);
        setConfigVer(configVer);
        setConfigGroup(configGroup);
    }

    public final void setUuid(UUID uuid) {
        extras.put(KEY_UUID, uuid);
    }

    public UUID getUuid() {
        return (UUID) extras.get(KEY_UUID);
    }

    public Size getSize() {
        return new Size(getWidth(), getHeight());
    }

    public int getWidth() {
        return ((Integer) extras.get(KEY_WIDTH));
    }

    public int getHeight() {
        return ((Integer) extras.get(KEY_HEIGHT));
    }

    public void setSize(int width, int height) {
        extras.put(KEY_WIDTH, width);
        extras.put(KEY_HEIGHT, height);
    }

    public boolean isApplication() {
        // A missing key reads as false instead of failing the unboxing.
        return hasValue(KEY_APPLICATION) && (boolean) extras.get(KEY_APPLICATION);
    }


    public final void setApplication(boolean application) {
        extras.put(KEY_APPLICATION, application);
    }

    public AdCallback<T> getCallback() {
        return (AdCallback<T>) extras.get(KEY_CALLBACK);
    }

    public boolean hasCallback() {
        return hasValue(KEY_CALLBACK);
    }


    /**
     * Null removes the key whether or not it is registered; a non-null value is stored only when
     * the key has a registered type and the value is an instance of it, otherwise it is logged and
     * dropped.
     */
    public void putExtra(String key, Object value) {
        if (value != null) {
            Class<?> type = UniAdsExtensions.lookup(key);
            if (type != null) {
                if (type.isInstance(value))
                    extras.put(key, value);
                else Log.e("UniAds", "value " + value + " is not instanceof " + type);
            } else Log.e("UniAds", "key " + key + " is not a registered extension");
        } else {
            extras.remove(key);
        }
    }

    public void setCallback(AdCallback<T> callback) {
        if (callback != null) {
            extras.put(KEY_CALLBACK, callback);

        } else extras.remove(KEY_CALLBACK);
    }

    public final void setConfigGroup(int group) {
        extras.put(KEY_CONFIG_GROUP, group);

    }

    public int getConfigGroup() {
        return (int) extras.get(KEY_CONFIG_GROUP);
    }

    public final void setConfigVer(int ver) {
        extras.put(KEY_CONFIG_VER, ver);
    }

    public int getConfigVer() {
        return (int) extras.get(KEY_CONFIG_VER);
    }

    public void setFragment(boolean isFragment) {
        extras.put(KEY_FRAGMENT, isFragment);
    }

    public boolean isFragment() {
        // The identity check matches because setFragment autoboxes through Boolean.valueOf; a
        // missing key yields false.
        return Boolean.TRUE == extras.get(KEY_FRAGMENT);
    }

}
