/*
 * Abstract base binding whose constructor forwards only the binding component, root and local
 * field count to ViewDataBinding; the three view arguments become no fields.
 */
package app.ui.binding;

import android.view.View;

public abstract class IconTitleBaseBinding extends androidx.databinding.ViewDataBinding {

    public IconTitleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView Icon
        , android.widget.TextView Title
        , android.widget.TextView Subtitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
