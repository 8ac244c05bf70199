/*
 * Abstract binding base whose constructor takes three views but stores none, passing only the
 * component, root and field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.widget.XLinearLayout;

public abstract class EmptyBinding extends ViewDataBinding {

    public EmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , XLinearLayout _recyclerView
        , TextView _v
        , TextView _s) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
