/*
 * Reads the current cursor row by column name: each method looks up the column index by name, then
 * calls the matching typed getter. The cursor must already be positioned on a row.
 */
package app.ext.util;

import android.database.Cursor;

import kotlin.jvm.internal.Intrinsics;

public final class CursorExtKt {
    /**
     * The name must be in the cursor's projection, because getColumnIndex yields -1 for an unknown
     * column.
     */
    public static final long getLongValue(Cursor cursor, String column) {
        Intrinsics.checkParameterIsNotNull(cursor, "$this$getLongValue");
        Intrinsics.checkParameterIsNotNull(column, "key");
        return cursor.getLong(cursor.getColumnIndex(column));
    }

    public static final String getStringValue(Cursor cursor, String column) {
        Intrinsics.checkParameterIsNotNull(cursor, "$this$getStringValue");
        Intrinsics.checkParameterIsNotNull(column, "key");
        return cursor.getString(cursor.getColumnIndex(column));
    }

    /**
     * Checks isNull before reading, so a NULL cell gives null here rather than whatever getInt
     * would return. The index is looked up twice.
     */
    public static final Integer getIntValueOrNull(Cursor cursor, String column) {
        Intrinsics.checkParameterIsNotNull(cursor, "$this$getIntValueOrNull");
        Intrinsics.checkParameterIsNotNull(column, "key");
        return cursor.isNull(cursor.getColumnIndex(column)) ? null : Integer.valueOf(cursor.getInt(cursor.getColumnIndex(column)));
    }

    public static final int getIntValue(Cursor cursor, String column) {
        Intrinsics.checkParameterIsNotNull(cursor, "$this$getIntValue");
        Intrinsics.checkParameterIsNotNull(column, "key");
        return cursor.getInt(cursor.getColumnIndex(column));
    }
}
