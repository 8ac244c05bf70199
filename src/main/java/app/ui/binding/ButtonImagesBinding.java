/*
 * Abstract base for a layout with a button, two images and two texts; it forwards only the
 * component, root view and local field count to ViewDataBinding and keeps no view references of
 * its own.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonImagesBinding extends ViewDataBinding  {

    public ButtonImagesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.jalritec.ui.widget.CommonButton button, android.widget.ImageView ivAp, android.widget.ImageView ivCircle, android.widget.TextView tvApSsid, android.widget.TextView tvGate) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
