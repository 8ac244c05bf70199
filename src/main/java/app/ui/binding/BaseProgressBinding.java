/*
 * Abstract ViewDataBinding base for a progress layout that keeps a Lottie animation, a content
 * layout, two side icons, a progress bar and two text views as public final fields. The
 * constructor calls ViewDataBinding first, as Java requires, and then copies each of these
 * arguments into its field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fendelia.server.ctslink.widget.XConstraintLayout;
import com.fendelia.server.ctslink.widget.XLinearLayout;

public abstract class BaseProgressBinding extends ViewDataBinding {
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;
    @NonNull
    public final XLinearLayout llTop;
    @NonNull
    public final ImageView leftIconView;
    @NonNull
    public final ImageView rightIconView;
    @NonNull
    public final ProgressBar pbCoolDown;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvPercent;
    public BaseProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView topIconView
        , XConstraintLayout rootLayout
        , ViewFlipper viewFlipper
        , LottieAnimationView animationView
        , ImageView leftIconView
        , ImageView bottomIconView
        , ImageView rightIconView
        , ImageView badgeView
        , XLinearLayout contentLayout
        , ProgressBar progressBar
        , TextView sizeView
        , TextView titleView
        ) {
            super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        // llTop holds the contentLayout argument, and pbCoolDown further down holds the
        // progressBar argument.
        this.llTop = contentLayout;
        this.leftIconView = leftIconView;
        this.rightIconView = rightIconView;
        this.pbCoolDown = progressBar;
        // tvContent receives sizeView and tvPercent receives titleView, so text written through
        // tvPercent appears in the view that was passed as titleView.
        this.tvContent = sizeView;
        this.tvPercent = titleView;
    }
}
