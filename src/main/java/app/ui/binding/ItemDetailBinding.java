/*
 * Abstract base binding that exposes eight views of a detail item to subclasses, forwarding the
 * component, root and local field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDetailBinding extends ViewDataBinding {

    @NonNull
    public final com.jalritec.ui.widget.CommonButton button;
    @NonNull
    public final com.fendelia.server.ctslink.widget.XLinearLayout contentLayout;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final com.fendelia.server.ctslink.widget.XLinearLayout bottomLayout;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final android.widget.TextView valueView;
    @NonNull
    public final android.widget.TextView footerView;

    public ItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.jalritec.ui.widget.CommonButton button, com.fendelia.server.ctslink.widget.XLinearLayout contentLayout, android.widget.TextView empty, android.view.View divider, android.widget.ImageView imgBadge, android.widget.ImageView icon, android.widget.ImageView imageView, android.widget.ImageView imgLeft, com.fendelia.server.ctslink.widget.XLinearLayout mBottom, android.widget.TextView mTvTitle, android.widget.TextView mTvUnit, android.widget.TextView mTvVersion, android.view.View mViewLine, android.widget.TextView mVipTip, android.widget.TextView tvBottom, android.widget.TextView tvCurrentVer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.contentLayout = contentLayout;
        // Field names don't follow argument names: imageView takes imgBadge, bottomLayout takes
        // mBottom, titleView takes mTvTitle, subtitleView takes mTvUnit, valueView takes tvBottom
        // and footerView takes tvCurrentVer. The arguments empty, divider, icon, imageView,
        // imgLeft, mTvVersion, mViewLine and mVipTip are not stored.
        this.imageView = imgBadge;
        this.bottomLayout = mBottom;
        this.titleView = mTvTitle;
        this.subtitleView = mTvUnit;
        this.valueView = tvBottom;
        this.footerView = tvCurrentVer;
    }
}
