package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.widget.XFrameLayout;

public abstract class BaseTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvBack ;


    /**
     * Only tvBack is kept in a field. rootFrame is accepted, but nothing stores it.
     */
    public BaseTextBinding(Object bindingComponent, View root, int localFieldCount
        , XFrameLayout rootFrame, TextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tvBack = textView;
    }

}
