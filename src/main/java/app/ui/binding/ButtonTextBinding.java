/*
 * Abstract data binding base that exposes a CommonButton and a title TextView from an inflated
 * layout to subclasses and callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalritec.ui.widget.CommonButton;

public abstract class ButtonTextBinding extends ViewDataBinding {

    @NonNull
    public final CommonButton actionButton;

    @NonNull
    public final TextView titleText;

    public ButtonTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                CommonButton actionButton, TextView titleText, TextView subtitleText) {

        // The component, root and local field count go unchanged to ViewDataBinding, after which
        // the button and title are fixed as final fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.titleText = titleText;
    }
}
