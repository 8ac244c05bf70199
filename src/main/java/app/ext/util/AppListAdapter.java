package app.ext.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateFormat;

/**
 * The date and time formats that FormatExtKt.formatDateTime falls back to: the saved date format
 * and the device's 12/24-hour setting.
 */
public final class AppListAdapter {

    public static Prefs getPrefs(Context context) {
        return new Prefs(context.getSharedPreferences("format_prefs", Context.MODE_PRIVATE));
    }

    public static String getTimeFormat(Context context) {
        return DateFormat.is24HourFormat(context) ? "HH:mm" : "hh:mm a";
    }

    public static final class Prefs {
        private final SharedPreferences prefs;

        Prefs(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public String getDateFormat() {
            return prefs.getString("date_format", "yyyy-MM-dd");
        }
    }
}
