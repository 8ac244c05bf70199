/*
 * Abstract data-binding base whose constructor only forwards the binding component, root view and
 * observed-field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBaseBinding extends ViewDataBinding {

    public EmptyBaseBinding(Object bindingComponent, View root, int localFieldCount, View emptyView) {
        super(bindingComponent, root, localFieldCount);
    }
}
