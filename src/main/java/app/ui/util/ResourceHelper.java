/*
 * Static wrappers that read a dimension resource as a pixel float and a color resource as an int
 * from a Context.
 */
package app.ui.util;

import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

public class ResourceHelper {

    public static float getDimensionPixel(@NonNull Context context, @DimenRes int id) {
        return context.getResources().getDimension(id);
    }

    public static int getColor(@NonNull Context context, @ColorRes int id) {
        return ContextCompat.getColor(context, id);
    }
}
