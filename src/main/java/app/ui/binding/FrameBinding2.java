/*
 * Abstract binding base exposing a single XFrameLayout field; its constructor forwards the binding
 * component, root view and local field count to ViewDataBinding before setting that field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.widget.XFrameLayout;

public abstract class FrameBinding2 extends ViewDataBinding {
    @NonNull
    public final XFrameLayout adContainer;

    public FrameBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , XFrameLayout _all
       ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The single view argument is stored as adContainer.
        this.adContainer = _all;
    }
}
