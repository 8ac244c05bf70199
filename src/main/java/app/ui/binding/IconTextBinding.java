/*
 * Base binding that pairs an ImageView with a TextView, keeping the two views it is given as the
 * icon and text fields for subclasses and callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView text;

    public IconTextBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView fkHeartIcon
            , TextView fkHeartText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = fkHeartIcon;
        this.text = fkHeartText;
    }
}
