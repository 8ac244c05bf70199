/*
 * View helpers for checking and changing visibility, firing haptic feedback, and running a
 * callback once after the next layout pass.
 */
package app.ext.util;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ViewExtKt {
    public static final boolean isVisible(View view) {
        Intrinsics.checkParameterIsNotNull(view, "$this$isVisible");
        return view.getVisibility() == View.VISIBLE;
    }

    public static final void onGlobalLayout(View view, Function0<Unit> callback) {
        Intrinsics.checkParameterIsNotNull(view, "$this$onGlobalLayout");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself before calling back. That way the callback runs only
                // on the first global layout after registration, although layouts repeat.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                callback.invoke();
            }
        });
    }

    public static final boolean performHapticFeedback(View view) {
        Intrinsics.checkParameterIsNotNull(view, "$this$performHapticFeedback");
        // Passes feedback constant 1 and returns the view's report of whether feedback was
        // performed.
        return view.performHapticFeedback(1);
    }

    public static final void beVisible(View view) {
        Intrinsics.checkParameterIsNotNull(view, "$this$beVisible");
        view.setVisibility(View.VISIBLE);
    }

    public static final void beGone(View view) {
        Intrinsics.checkParameterIsNotNull(view, "$this$beGone");
        // GONE, unlike INVISIBLE, also gives up the view's space in layout.
        view.setVisibility(View.GONE);
    }
}
