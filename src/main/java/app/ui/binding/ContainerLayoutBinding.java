/*
 * Abstract binding base whose only view reference is its XConstraintLayout root, fixed at
 * construction once ViewDataBinding is set up.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.widget.XConstraintLayout;

public abstract class ContainerLayoutBinding extends ViewDataBinding {

    @NonNull
    public final XConstraintLayout rootLayout;

    public ContainerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, XConstraintLayout rootLayout) {

        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
