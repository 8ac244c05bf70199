/*
 * Holds an icon, a content layout and a label from an item layout in final fields, so callers can
 * reach these views directly. Being abstract, it is built only through a subclass that passes the
 * views to this constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBaseBinding extends ViewDataBinding {

    @NonNull public final android.widget.ImageView iconView;
    @NonNull public final com.fendelia.server.ctslink.widget.XLinearLayout contentLayout;
    @NonNull public final android.widget.TextView labelText;
    public ItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView
        , com.fendelia.server.ctslink.widget.XLinearLayout linearLayout
        , com.fendelia.server.ctslink.widget.XLinearLayout contentLayout
        , android.widget.TextView textView
        , android.widget.TextView textView2
        , android.widget.TextView labelText
    ) {
        // The parent gets the binding component, the root and the count of observed fields. The
        // final fields below are set exactly once, right after.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.labelText = labelText;
    }
}
