/*
 * Abstract base for a layout with an action button and a description text; its constructor passes
 * the binding component, root view and local field count on to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalritec.ui.widget.CommonButton;

/**
 * 按钮
 */
public abstract class ButtonTextBindingBase extends ViewDataBinding {

    public ButtonTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , CommonButton actionButton
            , TextView description) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
