/*
 * Tints a drawable with one solid color.
 */
package app.ext.util;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class DrawableExtKt {
    public static final void applyColorFilter(Drawable drawable, int color) {
        Intrinsics.checkParameterIsNotNull(drawable, "$this$applyColorFilter");
        // mutate() keeps the filter from spreading to other drawables that share this one's
        // constant state.
        Drawable mutate = drawable.mutate();
        mutate.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
}
