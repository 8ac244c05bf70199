package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base class that holds this layout's views as final fields. It binds no values itself.
 */
public abstract class ScanResultBinding extends ViewDataBinding {

    @NonNull public final com.fendelia.server.ctslink.widget.XFrameLayout rootLayout;
    /**
     * fileInfo is the binding of an included layout, not a view. Its own views are reached through
     * it.
     */
    @NonNull public final app.ui.binding.BaseIconTextBinding fileInfo;
    @NonNull public final android.widget.ImageView imageView;
    @NonNull public final com.fendelia.server.ctslink.widget.XLinearLayout bottomLayout;
    @NonNull public final com.airbnb.lottie.LottieAnimationView animationView;
    @NonNull public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull public final android.widget.TextView titleText;
    @NonNull public final android.widget.TextView nameText;
    @NonNull public final android.widget.TextView sizeText;
    @NonNull public final android.widget.TextView statusText;
    @NonNull public final android.widget.TextView actionText;
    public ScanResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.fendelia.server.ctslink.widget.XFrameLayout rootLayout
        , app.ui.binding.BaseIconTextBinding fileInfo
        , android.widget.ImageView imageView
        , com.fendelia.server.ctslink.widget.XLinearLayout linearLayout
        , com.fendelia.server.ctslink.widget.XLinearLayout bottomLayout
        , com.airbnb.lottie.LottieAnimationView animationView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView titleText
        , android.widget.TextView nameText
        , android.widget.TextView sizeText
        , android.widget.TextView statusText
        , android.widget.TextView actionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.fileInfo = fileInfo;
        this.imageView = imageView;
        this.bottomLayout = bottomLayout;
        this.animationView = animationView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.nameText = nameText;
        this.sizeText = sizeText;
        this.statusText = statusText;
        this.actionText = actionText;
    }
}
