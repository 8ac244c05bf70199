/*
 * Keeps the views of a scan-result layout in final fields: frame and linear layouts, an image, a
 * Lottie animation, a recycler and five text views. It also keeps the binding of an included
 * layout. Being abstract, it is filled through a subclass's call to this constructor. Field names
 * often differ from the parameter names, so the assignments show which view each field holds.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ScanResultBinding extends ViewDataBinding {

    @NonNull public final com.fendelia.server.ctslink.widget.XFrameLayout bottomParent;
    /**
     * inTitleLayout is the binding of an included layout, not a view. Its own views are reached through
     * it.
     */
    @NonNull public final app.ui.binding.BaseIconTextBinding inTitleLayout;
    @NonNull public final android.widget.ImageView ivBg;
    @NonNull public final com.fendelia.server.ctslink.widget.XLinearLayout llContentCenter;
    @NonNull public final com.airbnb.lottie.LottieAnimationView lottieAnim;
    @NonNull public final androidx.recyclerview.widget.RecyclerView recycler;
    @NonNull public final android.widget.TextView tvAllSelected;
    @NonNull public final android.widget.TextView nameText;
    @NonNull public final android.widget.TextView tvNumber;
    @NonNull public final android.widget.TextView tvNumberCenter;
    @NonNull public final android.widget.TextView tvNumberCenterExtra;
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
        // The parent stores the component, the root and the observed-field count before any field
        // is set.
        super(_bindingComponent, _root, _localFieldCount);
        // bottomParent holds the rootLayout argument.
        this.bottomParent = rootLayout;
        this.inTitleLayout = fileInfo;
        this.ivBg = imageView;
        // llContentCenter takes bottomLayout, and lottieAnim takes animationView.
        this.llContentCenter = bottomLayout;
        this.lottieAnim = animationView;
        this.recycler = recyclerView;
        // tvAllSelected takes titleText. tvNumber, tvNumberCenter and tvNumberCenterExtra take
        // sizeText, statusText and actionText, in that order.
        this.tvAllSelected = titleText;
        this.nameText = nameText;
        this.tvNumber = sizeText;
        this.tvNumberCenter = statusText;
        this.tvNumberCenterExtra = actionText;
    }
}
