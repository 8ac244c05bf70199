/*
 * Base binding for a list row; its constructor receives views that a subclass has already resolved
 * and keeps them as final fields for callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.widget.XConstraintLayout;
import com.fendelia.server.ctslink.widget.XFrameLayout;
import com.fendelia.server.ctslink.widget.XLinearLayout;

public abstract class ListItemBinding extends ViewDataBinding {

    @NonNull
    public final XConstraintLayout contentLayout;
    @NonNull
    public final XFrameLayout flAdsContainer;
    @NonNull
    public final ImageView imageBottom;
    @NonNull
    public final ImageView imageMiddle;
    @NonNull
    public final ImageView imageTop;
    @NonNull
    public final XLinearLayout llAdLogo;
    @NonNull
    public final TextView tvDate;

    /**
     * Arguments are matched by position, and several field names differ from the parameter names:
     * frameLayout becomes flAdsContainer, linearLayout becomes llAdLogo and the first TextView
     * becomes tvDate. A subclass must therefore pass the views in exactly this order.
     */
    public ListItemBinding(Object bindingComponent, View root, int localFieldCount
            , XConstraintLayout contentLayout
            , XFrameLayout frameLayout
            , ImageView imageTop
            , ImageView imageMiddle
            , ImageView imageBottom
            , XLinearLayout linearLayout
            , TextView textView
            , TextView textView2
            , TextView textView3
            , TextView textView4
    ) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.flAdsContainer = frameLayout;
        this.imageTop = imageTop;
        this.imageMiddle = imageMiddle;
        this.imageBottom = imageBottom;
        this.llAdLogo = linearLayout;
        this.tvDate = textView;
    }
}
