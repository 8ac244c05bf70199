/*
 * Abstract ViewDataBinding base that keeps one image view and one text view, received as iconView
 * and textView, in the public fields backButton and tvTitle.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseIconTextBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView tvTitle;
    public BaseIconTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
        , TextView textView
        ) {
            super(_bindingComponent, _root, _localFieldCount);
        this.backButton = iconView;
        this.tvTitle = textView;
    }
}
