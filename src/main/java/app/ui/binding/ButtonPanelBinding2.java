/*
 * Abstract view-binding base that takes eight view arguments after the standard binding ones and
 * keeps two of them as public final fields for subclasses and callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.widget.XLinearLayout;

public abstract class ButtonPanelBinding2 extends ViewDataBinding {
    @NonNull
    public final Button btnAction;
    @NonNull
    public final TextView tvMessage;

    /**
     * The Button argument becomes btnAction and tvRed becomes tvMessage; the image, the three
     * XLinearLayout views and tvActivationState are not kept.
     */
    public ButtonPanelBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , Button button
        , ImageView image
        , XLinearLayout horizontalScrollView
        , XLinearLayout srollViewImpl
        , XLinearLayout linearLayoutImpl
        , TextView tvRed
        , TextView tvActivationState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAction = button;
        this.tvMessage = tvRed;
    }
}
