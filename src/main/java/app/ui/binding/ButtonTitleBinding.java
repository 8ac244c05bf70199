/*
 * Abstract base binding that keeps a CommonButton and a title TextView for subclasses, forwarding
 * the component, root and local field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonTitleBinding extends ViewDataBinding {

    @NonNull
    public final com.jalritec.ui.widget.CommonButton button;
    @NonNull
    public final android.widget.TextView titleView;

    public ButtonTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.jalritec.ui.widget.CommonButton button, android.widget.TextView mAppName, android.widget.TextView mSubTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        // titleView is filled from the mAppName argument, not from mSubTitle.
        this.titleView = mAppName;
    }
}
