/*
 * Abstract ViewDataBinding base whose constructor passes the binding component, root view and
 * local field count to ViewDataBinding; it declares no fields of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalritec.ui.widget.CommonTextView;

public abstract class BaseTextViewBinding extends ViewDataBinding {
    public BaseTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CommonTextView tvContent
        , ImageView imageView
        , TextView titleView
        , TextView sizeView
        ) {
            super(_bindingComponent, _root, _localFieldCount);
    }
}
