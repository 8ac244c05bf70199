/*
 * Base binding whose only exposed member is a nested IconTitleBinding3, which the subclass
 * constructor passes in along with the frame layout and which is kept as the final container
 * field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.widget.XFrameLayout;

public abstract class ContainerBinding extends ViewDataBinding {

    @NonNull
    public final IconTitleBinding3 container;

    public ContainerBinding(Object bindingComponent, View root, int localFieldCount, XFrameLayout container2, IconTitleBinding3 container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
}
