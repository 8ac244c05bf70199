/*
 * Helpers shared by the ad providers. They read screen size and convert pixels to dp from the
 * display metrics, detach a view from its parent, read SDK fields by reflection with failures
 * turned into null, and build event records sent to the AdManager's listener.
 */
package app.ads.manager;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

import app.sdk.ads.AdManager;

public final class AdUtils {

    public static Size getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Size(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * Pixels to density-independent pixels, rounded.
     */
    public static int toDip(Context context, int pixels) {
        // Divides by density and rounds half up: 1080 px at density 2.75 gives round(392.73) =
        // 393.
        return Math.round(pixels / context.getResources().getDisplayMetrics().density);
    }

    public static void detach(View view) {
        // Only a ViewGroup parent can remove the child. A view with no parent is left as it is, so
        // callers can detach before any addView.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static Reflector json(Object target) {
        return new Reflector(target);
    }

    /**
     * Walks the named fields of an SDK object; a missing field gives null instead of failing.
     */
    public static final class Reflector {
        public final Object value;

        public Reflector(Object value) {
            this.value = value;
        }

        public Reflector field(String name) {
            // Starts at the runtime class and climbs through the superclasses, so private fields
            // declared in a parent are found; a null value skips the loop.
            for (Class<?> c = value != null ? value.getClass() : null; c != null; c = c.getSuperclass()) {
                try {
                    Field field = c.getDeclaredField(name);
                    field.setAccessible(true);
                    return new Reflector(field.get(value));
                } catch (NoSuchFieldException e) {
                    // look in the superclass
                } catch (ReflectiveOperationException | RuntimeException e) {
                    // Access failures and other failures stop the search and fall through to a
                    // null Reflector instead of throwing.
                    break;
                }
            }
            return new Reflector(null);
        }

        public <T> T asType(Class<T> type) {
            // Gives null for a null value or the wrong type, so a chain of field() calls can end
            // in one null check.
            return type.isInstance(value) ? type.cast(value) : null;
        }
    }

    /**
     * An ad event with its parameters; send() hands it to the AdInitListener of the AdManager.
     */
    public static final class AdInfo {
        public final String name;
        /**
         * LinkedHashMap keeps the parameters in the order they were put.
         */
        public final Map<String, Object> params = new LinkedHashMap<>();

        public AdInfo(String name) {
            this.name = name;
        }

        public AdInfo put(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public void send() {
            AdManager manager = AdManager.getInstance();
            // With no AdManager instance, the event is dropped silently.
            if (manager != null) {
                manager.listener.onEvent(name, params);
            }
        }
    }
}
