/*
 * Abstract data-binding base that forwards the binding component, root and local field count to
 * ViewDataBinding and exposes a text view and a divider view as public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextViewBindingBase extends ViewDataBinding {

    @NonNull
    public final TextView textView;

    @NonNull
    public final View dividerView;

    public TextViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView textView, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.dividerView = dividerView;
    }

}
