/*
 * Abstract base binding that forwards the component, root and field count to ViewDataBinding and
 * keeps the given text view in the public final tvContent field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvContent;

    public SingleTextBinding(Object bindingComponent, View root, int localFieldCount,
                                ImageView ivIcon, TextView tvContent) {
        super(bindingComponent, root, localFieldCount);
        this.tvContent = tvContent;
    }
}
