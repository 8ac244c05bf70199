/*
 * Base binding that keeps the first of its two text views as textView; the second, text, is passed
 * in but not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextBaseBinding extends ViewDataBinding {

    // Views
    @NonNull
    public final TextView textView;

    public TextBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView textView, TextView text) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }
}
