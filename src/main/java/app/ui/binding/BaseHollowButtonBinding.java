/*
 * Abstract ViewDataBinding base that passes the binding component, root view and field count to
 * ViewDataBinding and exposes the action button, an image view and the hollow layout as public
 * final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fendelia.server.ctslink.module.home.widget.HollowLayout2;
import com.jalritec.ui.widget.CommonButton;

public abstract class BaseHollowButtonBinding extends ViewDataBinding {
    @NonNull
    public final CommonButton actionButton;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final HollowLayout2 hollowLayout;
    public BaseHollowButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View bgView
        , CommonButton actionButton
        , ImageView downloadIconView
        , ImageView iconView
        , LottieAnimationView animationView
        , HollowLayout2 hollowLayout
        ) {
            super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        // imageView is set from the iconView argument, not from downloadIconView, so callers reach
        // the icon through this name.
        this.imageView = iconView;
        this.hollowLayout = hollowLayout;
    }
}
