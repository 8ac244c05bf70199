/*
 * Abstract base for a layout with a close icon, a content area and two texts; it forwards only the
 * component, root and field count to ViewDataBinding and keeps no view fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageLayoutBinding extends ViewDataBinding  {

    public ImageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView close, com.fendelia.server.ctslink.widget.XLinearLayout contentLayout, android.widget.TextView subject, android.widget.TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
