/*
 * Base binding holding two ImageViews, stored in the order the subclass passes them; both fields
 * are final and marked non-null, so subclasses must supply resolved views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconPairBinding extends ViewDataBinding {

    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final ImageView secondIcon;

    public IconPairBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView firstIcon
            , ImageView secondIcon
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
    }
}
