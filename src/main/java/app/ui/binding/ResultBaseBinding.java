/*
 * Base binding that receives nine views from a result layout but keeps only three in public
 * fields. The rest, including the root layout, are dropped after the ViewDataBinding constructor
 * runs.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.widget.XConstraintLayout;

public abstract class ResultBaseBinding extends ViewDataBinding {

    // Views
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView subtitleView;

    public ResultBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, ImageView iconView, XConstraintLayout rootLayout, TextView extraView, TextView actionView, ImageView extraIconView, View divider, TextView descriptionView, TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        // iconView is taken from extraIconView and subtitleView from descriptionView; the iconView
        // and subtitleView parameters are not stored.
        this.iconView = extraIconView;
        this.subtitleView = descriptionView;
    }
}
