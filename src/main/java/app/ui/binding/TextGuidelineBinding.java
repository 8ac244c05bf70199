/*
 * Holds six text views for a layout binding, copying them from constructor arguments of the same
 * names into final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class TextGuidelineBinding extends ViewDataBinding {

    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * Arguments are positional, so subclasses must pass views in exactly this order, with the
     * Guideline second, for each field to get the intended view.
     */
    public TextGuidelineBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView countText, Guideline guideline, TextView subtitleText, TextView titleText, TextView labelText, TextView sizeText, TextView dateText, TextView statusText, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countText = countText;

        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.sizeText = sizeText;
        this.dateText = dateText;
        this.statusText = statusText;
    }

}
