/*
 * Abstract data-binding base that keeps the single XFrameLayout given by a subclass as the public
 * rootFrame field, after the standard ViewDataBinding setup.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.widget.XFrameLayout;

public abstract class BaseFrameBinding extends ViewDataBinding {

    @NonNull
    public final XFrameLayout rootFrame ;


    public BaseFrameBinding(Object bindingComponent, View root, int localFieldCount
        , XFrameLayout rootFrame
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootFrame = rootFrame;
    }

}
