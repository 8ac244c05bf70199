package app.ext.util;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class FormatExtKt {
    public static final String formatFileSize(long j) {
        // Zero and negative sizes both print "0 B", which also keeps log10 away from non-positive
        // input.
        if (j <= 0) {
            return "0 B";
        }
        String[] strArr = {"B", "kB", "MB", "GB", "TB"};
        double d = (double) j;
        // The unit index is the floor of log base 1024. For example, 1536 gives index 1 and 1536 /
        // 1024 = 1.5, printed as "1.5 kB".
        int log10 = (int) (Math.log10(d) / Math.log10(1024.0d));
        return new DecimalFormat("#,##0.#").format(d / Math.pow(1024.0d, (double) log10)) + ' ' + strArr[log10];
    }

    /**
     * Default-argument bridge: mask bit 2 marks the date format as omitted and bit 4 the time
     * format, and each omitted one falls back to null.
     */
    public static String formatDateTime$default(long j, Context context, String str, String str2, int i, Object obj) {
        if ((i & 2) != 0) {
            str = null;
        }
        if ((i & 4) != 0) {
            str2 = null;
        }
        return formatDateTime(j, context, str, str2);
    }

    public static final String formatDateTime(long j, Context context, String str, String str2) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // A null format means the saved preference is used.
        if (str == null) {
            str = AppListAdapter.getPrefs(context).getDateFormat();
        }
        if (str2 == null) {
            str2 = AppListAdapter.getTimeFormat(context);
        }
        Calendar instance = Calendar.getInstance(Locale.ENGLISH);
        Intrinsics.checkExpressionValueIsNotNull(instance, "cal");
        instance.setTimeInMillis(j);
        return DateFormat.format(str + ", " + str2, instance).toString();
    }
}
