/*
 * Abstract binding base that holds final references to the views of a content layout: two frames,
 * an image, three Lottie animation views, a progress bar, five text views and two plain views.
 * Subclasses pass the views in and callers read the public fields directly. Beyond
 * ViewDataBinding, the shown code adds no behaviour of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fendelia.server.ctslink.widget.XConstraintLayout;
import com.fendelia.server.ctslink.widget.XFrameLayout;
import com.fendelia.server.ctslink.widget.XLinearLayout;

public abstract class ContentLayoutBinding extends ViewDataBinding {

    @NonNull
    public final XFrameLayout contentFrame;

    @NonNull
    public final XFrameLayout overlayFrame;

    @NonNull
    public final ImageView iconImage;

    /**
     * One of three LottieAnimationView references; this class only stores them, and callers decide
     * which one to show or play.
     */
    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final LottieAnimationView successAnimation;

    @NonNull
    public final LottieAnimationView errorAnimation;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final View dividerView;

    @NonNull
    public final View backgroundView;

    /**
     * Views arrive by position, so a subclass must pass them in exactly this parameter order; a
     * swapped pair of the same type would compile and silently bind the wrong view.
     */
    public ContentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   XConstraintLayout rootLayout, XFrameLayout contentFrame, XFrameLayout overlayFrame,
                                   ImageView iconImage, LottieAnimationView loadingAnimation, LottieAnimationView successAnimation,
                                   LottieAnimationView errorAnimation, XLinearLayout footerLayout, ProgressBar progressBar,
                                   TextView titleText, TextView subtitleText, TextView statusText,  TextView detailText,
                                   TextView actionText, View dividerView, View backgroundView) {

        super(_bindingComponent, _root, _localFieldCount);
        // Each stored reference is final, so it stays the same view for the binding's life.
        this.contentFrame = contentFrame;
        this.overlayFrame = overlayFrame;
        this.iconImage = iconImage;
        this.loadingAnimation = loadingAnimation;
        this.successAnimation = successAnimation;
        this.errorAnimation = errorAnimation;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.detailText = detailText;
        this.actionText = actionText;
        this.dividerView = dividerView;
        this.backgroundView = backgroundView;
    }
}
