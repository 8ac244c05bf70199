/*
 * Abstract base binding that holds a title TextView, a CommonButton and a subtitle TextView for
 * subclasses, forwarding the component, root and field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleButtonBinding extends ViewDataBinding  {

    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final com.jalritec.ui.widget.CommonButton button;
    @NonNull
    public final android.widget.TextView subtitleView;

    public TitleButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView facebookText, com.jalritec.ui.widget.CommonButton Button, android.widget.TextView headerTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        // titleView takes the first TextView argument and subtitleView takes headerTitle, so
        // swapping the two arguments at a call site swaps the fields.
        this.titleView = facebookText;
        this.button = Button;
        this.subtitleView = headerTitle;
    }
}
