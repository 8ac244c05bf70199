/*
 * Helpers for opening a file in another app. tryGenericMimeType sets the intent's data and type,
 * then starts it only if some activity can handle it. getFinalUriFromPath turns a path into a Uri,
 * showing a toast and returning null when that fails.
 */
package app.ext.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.simplemobiletools.commons.R;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityIntentKt {
    public static final boolean tryGenericMimeType(Activity activity, Intent intent, String mimeType, Uri uri) {
        boolean isMimeTypeEmpty;
        Intrinsics.checkParameterIsNotNull(activity, "$this$tryGenericMimeType");
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        Intrinsics.checkParameterIsNotNull(mimeType, "mimeType");
        Intrinsics.checkParameterIsNotNull(uri, "uri");
        String normalizeMimeType = MimeTypeExtKt.normalizeMimeType(mimeType);
        boolean isStarted = true;
        if (normalizeMimeType.length() == 0) {
            isMimeTypeEmpty = true;
        } else {
            isMimeTypeEmpty = false;
        }
        intent.setDataAndType(uri, isMimeTypeEmpty ? "*/*" : normalizeMimeType);
        // startActivity throws when no activity matches, so resolveActivity is checked first. A
        // false result tells the caller nothing was launched.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            isStarted = false;
        }
        return isStarted;
    }

    public static final Uri getFinalUriFromPath(Activity activity, String path, String applicationId) {
        Intrinsics.checkParameterIsNotNull(activity, "$this$getFinalUriFromPath");
        Intrinsics.checkParameterIsNotNull(path, "path");
        Intrinsics.checkParameterIsNotNull(applicationId, "applicationId");
        Uri fileUri;
        // Any exception while building the Uri is shown as an error toast and becomes a null
        // result instead of propagating.
        try {
            fileUri = AppListAdapter.getFileUri(activity, path, applicationId);
        } catch (Exception e) {
            AppListAdapter.showErrorToast(activity, e, 0, 2, (Object) null);
            return null;
        }
        // A null Uri without an exception gets a generic error toast. Both failure paths return
        // null, so callers must check for it.
        if (fileUri != null) {
            return fileUri;
        }
        AppListAdapter.showToast(activity, R.string.unknown_error_occurred, 0, 2, (Object) null);
        return null;
    }
}
