package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.fendelia.server.ctslink.widget.XFrameLayout;
import com.fendelia.server.ctslink.widget.XLinearLayout;

/**
 * Abstract holder of the page's views, which a subclass supplies. rootLayout and contentFrame are
 * accepted but not stored.
 */
public abstract class MainPageBinding extends ViewDataBinding {

    // Views
    @NonNull
    public final XLinearLayout contentLayout;
    @NonNull
    public final BaseIconTextBinding titleBar;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final TextView fifthText;

    public MainPageBinding(Object bindingComponent, View root, int localFieldCount, XFrameLayout rootLayout, XLinearLayout contentLayout, BaseIconTextBinding bindingTitleBar, ImageView backImage, XLinearLayout contentFrame, LottieAnimationView animationView, RecyclerView recyclerView, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        // titleBar is itself a binding for an included layout, not a view, so its own views are
        // reached through it.
        this.titleBar = bindingTitleBar;
        this.backImage = backImage;
        this.animationView = animationView;
        this.recyclerView = recyclerView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }
}
