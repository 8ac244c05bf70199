/*
 * Abstract data binding base that keeps only the icon image and the hollow layout as final fields.
 * The Lottie view and divider passed to the constructor are accepted but not stored, so code using
 * this type cannot reach them through it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fendelia.server.ctslink.module.home.widget.HollowLayout;

public abstract class HollowBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final HollowLayout hollowLayout;

    public HollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconImage, LottieAnimationView lottieView, HollowLayout hollowLayout, View
                    dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.hollowLayout = hollowLayout;
    }
}
