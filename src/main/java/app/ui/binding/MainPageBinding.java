/*
 * Holds the views of a page with a title bar binding, an image, a Lottie animation, a list and
 * five texts as public final fields that subclasses and callers read directly. The constructor
 * copies each argument into a differently named field and forwards only the component, root and
 * field count to ViewDataBinding.
 */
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

public abstract class MainPageBinding extends ViewDataBinding {

    // Views
    @NonNull
    public final XLinearLayout bottomParent;
    @NonNull
    public final BaseIconTextBinding inTitleLayout;
    @NonNull
    public final ImageView ivImg;
    @NonNull
    public final LottieAnimationView lottieAnim;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TextView tvClean;
    @NonNull
    public final TextView tvCleanFile;
    @NonNull
    public final TextView tvNumber;
    @NonNull
    public final TextView tvScanFile;
    @NonNull
    public final TextView tvUnit;

    public MainPageBinding(Object bindingComponent, View root, int localFieldCount, XFrameLayout rootLayout, XLinearLayout contentLayout, BaseIconTextBinding bindingTitleBar, ImageView backImage, XLinearLayout contentFrame, LottieAnimationView animationView, RecyclerView recyclerView, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText) {
        super(bindingComponent, root, localFieldCount);
        // rootLayout and contentFrame are not stored; contentLayout becomes bottomParent.
        this.bottomParent = contentLayout;
        // inTitleLayout is itself a binding for an included layout, not a view, so its own views are
        // reached through it.
        this.inTitleLayout = bindingTitleBar;
        this.ivImg = backImage;
        this.lottieAnim = animationView;
        this.recycler = recyclerView;
        // The five texts map in order: firstText to tvClean, secondText to tvCleanFile, thirdText
        // to tvNumber, fourthText to tvScanFile and fifthText to tvUnit.
        this.tvClean = firstText;
        this.tvCleanFile = secondText;
        this.tvNumber = thirdText;
        this.tvScanFile = fourthText;
        this.tvUnit = fifthText;
    }
}
