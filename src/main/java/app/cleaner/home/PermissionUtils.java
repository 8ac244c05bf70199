/*
 * Asks a fragment for runtime permissions in fixed groups, and keeps a static RecommendFun
 * reference that other code can set and read. Each request method checks its fragment for null and
 * then passes the permission array and a request code to Fragment.requestPermissions, so the
 * result comes back through that fragment's onRequestPermissionsResult.
 */
package app.cleaner.home;

import android.os.Build;

import androidx.fragment.app.Fragment;

import com.fendelia.server.ctslink.module.home.RecommendFun;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionUtils {
    /**
     * Process-wide state with no synchronization; it keeps the last value set until it is
     * replaced.
     */
    public static RecommendFun recommendFun;
    /**
     * Fixed request code for the phone-state request; a fragment tells this result apart from
     * others by comparing against it.
     */
    private static final int ageRequestFaceCode = 258;

    public static final void setRecommendFun(RecommendFun value) {
        recommendFun = value;
    }

    public static final RecommendFun getRecommendFun() {
        return recommendFun;
    }

    public static final void requestPhonePermission(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // Below API 23, permissions are granted at install time, so no request is made and no
        // result callback follows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fragment.requestPermissions(new String[]{"android.permission.READ_PHONE_STATE"}, ageRequestFaceCode);
        }
    }

    public static final void requestStoragePermission(Fragment fragment, int flag) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The caller's flag is the request code, so the same group can be asked for from
            // several places and each result still told apart.
            fragment.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"}, flag);

        }
    }

    public static final void requestPhoneAndLocationPermission(Fragment fragment, int flag) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fragment.requestPermissions(new String[]{"android.permission.READ_PHONE_STATE", "android.permission.ACCESS_FINE_LOCATION"}, flag);
        }
    }
}
