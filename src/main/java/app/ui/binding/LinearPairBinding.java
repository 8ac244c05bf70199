package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.widget.XLinearLayout;

public abstract class LinearPairBinding extends ViewDataBinding {

    @NonNull
    public final TextView leftText;
    @NonNull
    public final XLinearLayout leftPanel;
    @NonNull
    public final XLinearLayout rightPanel;
    @NonNull
    public final TextView rightText;

    /**
     * The boost arguments map to the left fields and the clean arguments to the right fields.
     */
    public LinearPairBinding(Object _bindingComponent, View _root, int _localFieldCount, XLinearLayout boostLayout, XLinearLayout cleanLayout, TextView boostValue, TextView cleanValue) {
        super(_bindingComponent, _root, _localFieldCount);

        this.leftPanel = boostLayout;
        this.rightPanel = cleanLayout;
        this.leftText = boostValue;
        this.rightText = cleanValue;
    }

}
