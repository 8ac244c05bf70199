package app.cleaner.home;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** Click listener that hands the clicked view to a Kotlin function. */
public final class FunctionClickListener implements View.OnClickListener {
    public final Function1<? super View, Unit> action;

    public FunctionClickListener(Function1<? super View, Unit> action) {
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        // The result of action is null-checked, so an action that returns null makes the click
        // throw.
        Intrinsics.checkNotNullExpressionValue(this.action.invoke(it), "invoke(...)");
    }
}
