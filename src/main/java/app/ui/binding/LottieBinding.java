/*
 * Keeps a Lottie animation view, a description text and a logo image for a layout binding, storing
 * the views its subclass passes in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fendelia.server.ctslink.widget.XConstraintLayout;

public abstract class LottieBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView animation;
    @NonNull
    public final TextView descText;
    @NonNull
    public final ImageView logoImage;

    /**
     * animText is stored as the animation field.
     */
    public LottieBinding(Object _bindingComponent, View _root, int _localFieldCount, XConstraintLayout root, ImageView logoImage, TextView descText, TextView titleText, LottieAnimationView animText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;

        this.descText = descText;
        this.animation = animText;
    }

}
