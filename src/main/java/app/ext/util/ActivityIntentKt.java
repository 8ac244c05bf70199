package app.ext.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.simplemobiletools.commons.R;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityIntentKt {
    public static final boolean tryGenericMimeType(Activity activity, Intent intent, String str, Uri uri) {
        boolean z;
        Intrinsics.checkParameterIsNotNull(activity, "$this$tryGenericMimeType");
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        Intrinsics.checkParameterIsNotNull(str, "mimeType");
        Intrinsics.checkParameterIsNotNull(uri, "uri");
        String normalizeMimeType = MimeTypeExtKt.normalizeMimeType(str);
        boolean z2 = true;
        if (normalizeMimeType.length() == 0) {
            z = true;
        } else {
            z = false;
        }
        intent.setDataAndType(uri, z ? "*/*" : normalizeMimeType);
        // Resolving first means startActivity is never called when no activity can handle the
        // intent.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            z2 = false;
        }
        return z2;
    }

    /**
     * Both failure paths show a toast and return null, so callers only need a null check.
     */
    public static final Uri getFinalUriFromPath(Activity activity, String str, String str2) {
        Intrinsics.checkParameterIsNotNull(activity, "$this$getFinalUriFromPath");
        Intrinsics.checkParameterIsNotNull(str, "path");
        Intrinsics.checkParameterIsNotNull(str2, "applicationId");
        Uri fileUri;
        try {
            fileUri = AppListAdapter.getFileUri(activity, str, str2);
        } catch (Exception e) {
            AppListAdapter.showErrorToast(activity, e, 0, 2, (Object) null);
            return null;
        }
        if (fileUri != null) {
            return fileUri;
        }
        AppListAdapter.showToast(activity, R.string.unknown_error_occurred, 0, 2, (Object) null);
        return null;
    }
}
