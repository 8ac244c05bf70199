/*
 * Turns any object into an int by parsing its toString form; text that is not a decimal integer
 * makes parseInt throw NumberFormatException.
 */
package app.ext.util;

import kotlin.jvm.internal.Intrinsics;

public final class ObjectExtKt {
    public static final int toInt(Object value) {
        Intrinsics.checkParameterIsNotNull(value, "$this$toInt");
        return Integer.parseInt(value.toString());
    }
}
