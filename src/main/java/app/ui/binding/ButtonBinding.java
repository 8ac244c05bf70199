/*
 * Base binding for a button layout that exposes its CommonButton as a final field, set from the
 * view a subclass resolves and passes to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalritec.ui.widget.CommonButton;

public abstract class ButtonBinding extends ViewDataBinding {

    @NonNull
    public final CommonButton button;

    public ButtonBinding(Object bindingComponent, View root, int localFieldCount
            , CommonButton commonButton
            , ImageView iconView
            , TextView titleView
            , TextView subTitleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.button = commonButton;
    }
}
