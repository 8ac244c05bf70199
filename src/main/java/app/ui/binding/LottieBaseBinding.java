/*
 * Abstract base binding holding two Lottie animation views, two TextViews and an ImageView for a
 * subclass built from mapped layout slots.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class LottieBaseBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView func2Anim;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView funcAnim;
    @NonNull
    public final android.widget.TextView funcDesc;
    @NonNull
    public final android.widget.TextView funcTitle;
    @NonNull
    public final android.widget.ImageView mIcon;

    public LottieBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.airbnb.lottie.LottieAnimationView AnimationFirst
        , com.airbnb.lottie.LottieAnimationView AnimationSecond
        , android.widget.TextView Title
        , android.widget.TextView Subtitle
        , android.widget.ImageView Icon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Assignment follows parameter order, not names: AnimationFirst goes to func2Anim,
        // AnimationSecond to funcAnim, Title to funcDesc and Subtitle to funcTitle, so callers
        // must match this order.
        this.func2Anim = AnimationFirst;
        this.funcAnim = AnimationSecond;
        this.funcDesc = Title;
        this.funcTitle = Subtitle;
        this.mIcon = Icon;
    }
}
