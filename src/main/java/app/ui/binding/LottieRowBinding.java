/*
 * Abstract binding base for a row with an icon, a title panel, a Lottie animation and two text
 * lines; six of its eight view arguments become public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fendelia.server.ctslink.widget.XConstraintLayout;
import com.fendelia.server.ctslink.widget.XLinearLayout;

public abstract class LottieRowBinding extends ViewDataBinding {
    @NonNull
    public final XLinearLayout linearLayout;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final XLinearLayout panelLayout;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvSubtitle;

    /**
     * The XConstraintLayout and the trailing View are dropped; body becomes linearLayout and title
     * becomes panelLayout, so callers must not swap the two XLinearLayout arguments.
     */
    public LottieRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , XLinearLayout body
        , XConstraintLayout all
        , ImageView image
        , XLinearLayout title
        , LottieAnimationView lottieAnimationView
        , TextView textViewOfTitle
        , TextView subTitle
        , View line
       ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = body;
        this.ivIcon = image;
        this.panelLayout = title;
        this.lottieView = lottieAnimationView;
        this.tvTitle = textViewOfTitle;
        this.tvSubtitle = subTitle;
    }
}
