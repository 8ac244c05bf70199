/*
 * Holds a name text and a value text for a layout binding; the titleText argument is stored as
 * nameText, and valueText keeps its name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {

    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView valueText;

    public TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconMore, TextView titleText, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = titleText;
        this.valueText = valueText;
    }

}
