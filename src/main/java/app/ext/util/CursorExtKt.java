package app.ext.util;

import android.database.Cursor;

import kotlin.jvm.internal.Intrinsics;

public final class CursorExtKt {
    /**
     * getColumnIndex returns -1 for an unknown column name, and that -1 goes straight to getLong,
     * so a misspelled key is not caught here.
     */
    public static final long getLongValue(Cursor cursor, String str) {
        Intrinsics.checkParameterIsNotNull(cursor, "$this$getLongValue");
        Intrinsics.checkParameterIsNotNull(str, "key");
        return cursor.getLong(cursor.getColumnIndex(str));
    }

    public static final String getStringValue(Cursor cursor, String str) {
        Intrinsics.checkParameterIsNotNull(cursor, "$this$getStringValue");
        Intrinsics.checkParameterIsNotNull(str, "key");
        return cursor.getString(cursor.getColumnIndex(str));
    }

    /**
     * Returns null for a NULL column so callers can tell it apart from a stored number. This takes
     * two column lookups by name.
     */
    public static final Integer getIntValueOrNull(Cursor cursor, String str) {
        Intrinsics.checkParameterIsNotNull(cursor, "$this$getIntValueOrNull");
        Intrinsics.checkParameterIsNotNull(str, "key");
        return cursor.isNull(cursor.getColumnIndex(str)) ? null : Integer.valueOf(cursor.getInt(cursor.getColumnIndex(str)));
    }

    public static final int getIntValue(Cursor cursor, String str) {
        Intrinsics.checkParameterIsNotNull(cursor, "$this$getIntValue");
        Intrinsics.checkParameterIsNotNull(str, "key");
        return cursor.getInt(cursor.getColumnIndex(str));
    }
}
