package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base class that holds this layout's views as final fields. It binds no values and starts no
 * animations.
 */
public abstract class SpeedTestBinding extends ViewDataBinding {

    @NonNull public final android.widget.TextView titleText;
    @NonNull public final android.widget.TextView subtitleText;
    @NonNull public final android.widget.TextView downloadText;
    @NonNull public final android.widget.TextView uploadText;
    @NonNull public final com.airbnb.lottie.LottieAnimationView downloadAnim;
    @NonNull public final android.view.View divider;
    @NonNull public final android.widget.TextView pingText;
    @NonNull public final android.widget.TextView jitterText;
    @NonNull public final com.airbnb.lottie.LottieAnimationView uploadAnim;
    /**
     * The six status icons are taken from the parameters with the same number. A subclass must
     * pass them in that order.
     */
    @NonNull public final android.widget.ImageView statusIcon1;
    @NonNull public final android.widget.ImageView statusIcon2;
    @NonNull public final android.widget.ImageView statusIcon3;
    @NonNull public final android.widget.ImageView statusIcon4;
    @NonNull public final android.widget.ImageView statusIcon5;
    @NonNull public final android.widget.ImageView statusIcon6;
    @NonNull public final com.airbnb.lottie.LottieAnimationView pingAnim;
    @NonNull public final android.view.View divider2;
    @NonNull public final android.widget.TextView loadText;
    @NonNull public final com.airbnb.lottie.LottieAnimationView loadAnim;
    @NonNull public final android.view.View divider3;
    @NonNull public final android.widget.TextView resultText;
    @NonNull public final com.airbnb.lottie.LottieAnimationView resultAnim;
    @NonNull public final android.view.View divider4;
    @NonNull public final android.widget.TextView footerText;
    @NonNull public final android.widget.TextView footerNote;
    public SpeedTestBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView downloadText
        , android.widget.TextView uploadText
        , androidx.cardview.widget.CardView cardView
        , com.airbnb.lottie.LottieAnimationView downloadAnim
        , androidx.cardview.widget.CardView cardView2
        , android.view.View divider
        , android.widget.TextView pingText
        , android.widget.TextView jitterText
        , com.airbnb.lottie.LottieAnimationView uploadAnim
        , android.widget.ImageView progressIcon
        , android.widget.ImageView statusIcon1
        , android.widget.ImageView statusIcon2
        , android.widget.ImageView statusIcon3
        , android.widget.ImageView statusIcon4
        , android.widget.ImageView statusIcon5
        , android.widget.ImageView statusIcon6
        , android.view.View lineView1
        , android.view.View lineView2
        , android.view.View lineView3
        , android.view.View lineView4
        , com.fendelia.server.ctslink.widget.XConstraintLayout layout
        , com.airbnb.lottie.LottieAnimationView pingAnim
        , androidx.cardview.widget.CardView cardView4
        , android.view.View divider2
        , android.widget.TextView loadText
        , com.airbnb.lottie.LottieAnimationView loadAnim
        , androidx.cardview.widget.CardView cardView5
        , android.view.View divider3
        , android.widget.TextView resultText
        , com.airbnb.lottie.LottieAnimationView resultAnim
        , androidx.cardview.widget.CardView cardView6
        , android.view.View divider4
        , android.widget.TextView footerText
        , android.widget.TextView textView2
        , android.widget.TextView footerNote
    ) {
        // _localFieldCount sizes the observer slots in ViewDataBinding. It must match the number
        // of observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.downloadText = downloadText;
        this.uploadText = uploadText;
        this.downloadAnim = downloadAnim;
        this.divider = divider;
        this.pingText = pingText;
        this.jitterText = jitterText;
        this.uploadAnim = uploadAnim;
        this.statusIcon1 = statusIcon1;
        this.statusIcon2 = statusIcon2;
        this.statusIcon3 = statusIcon3;
        this.statusIcon4 = statusIcon4;
        this.statusIcon5 = statusIcon5;
        this.statusIcon6 = statusIcon6;
        this.pingAnim = pingAnim;
        this.divider2 = divider2;
        this.loadText = loadText;
        this.loadAnim = loadAnim;
        this.divider3 = divider3;
        this.resultText = resultText;
        this.resultAnim = resultAnim;
        this.divider4 = divider4;
        this.footerText = footerText;
        this.footerNote = footerNote;
    }
}
