/*
 * Abstract ViewDataBinding base for a card layout: its constructor passes the binding component,
 * root view and local field count to ViewDataBinding, then keeps the title and subtitle text views
 * as public final fields for subclasses and callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class BaseCardTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    public BaseCardTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardView
        , LottieAnimationView animationView
        , TextView titleView
        , TextView subtitleView
        , TextView extraView
        ) {
            super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
