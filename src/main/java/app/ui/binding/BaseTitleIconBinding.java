/*
 * Abstract ViewDataBinding base that passes the binding component, root and field count to
 * ViewDataBinding and keeps the title text view and the icon image view as public final fields;
 * the constructor takes titleView before iconView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseTitleIconBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    public BaseTitleIconBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , ImageView iconView
        , TextView zhTitleView
        , TextView enTitleView
        , TextView zhTextView
        , TextView enTextView
        ) {
            super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
    }
}
