/*
 * Formats byte counts as readable sizes, and epoch milliseconds as date-time strings. Date or time
 * patterns left null are filled from stored app settings.
 */
package app.ext.util;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class FormatExtKt {
    public static final String formatFileSize(long size) {
        if (size <= 0) {
            return "0 B";
        }
        String[] units = {"B", "kB", "MB", "GB", "TB"};
        double value = size;
        // The unit index is the floor of log base 1024 of the size. For example, 1536 gives 1.058,
        // so index 1, and 1536/1024 prints as 1.5 kB.
        int unitIndex = (int) (Math.log10(value) / Math.log10(1024.0d));
        return new DecimalFormat("#,##0.#").format(value / Math.pow(1024.0d, unitIndex)) + ' ' + units[unitIndex];
    }

    /**
     * Bit 2 of mask discards the given date pattern and bit 4 the time pattern, so formatDateTime
     * fills them from settings. The last parameter is ignored.
     */
    public static String formatDateTime$default(long millis, Context context, String dateFormat, String timeFormat, int mask, Object unused) {
        if ((mask & 2) != 0) {
            dateFormat = null;
        }
        if ((mask & 4) != 0) {
            timeFormat = null;
        }
        return formatDateTime(millis, context, dateFormat, timeFormat);
    }

    public static final String formatDateTime(long millis, Context context, String dateFormat, String timeFormat) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        if (dateFormat == null) {
            dateFormat = AppListAdapter.getPrefs(context).getDateFormat();
        }
        if (timeFormat == null) {
            timeFormat = AppListAdapter.getTimeFormat(context);
        }
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        Intrinsics.checkExpressionValueIsNotNull(calendar, "cal");
        calendar.setTimeInMillis(millis);
        // The patterns are joined as "date, time" and applied to a Calendar in the default time
        // zone set to millis.
        return DateFormat.format(dateFormat + ", " + timeFormat, calendar).toString();
    }
}
