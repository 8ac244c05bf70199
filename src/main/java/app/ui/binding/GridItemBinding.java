/*
 * Abstract binding base for a grid cell with two images and three text views, each kept as a
 * public final field for direct access.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class GridItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivLeading;
    @NonNull
    public final ImageView ivTrailing;
    @NonNull
    public final TextView tvLabel;
    @NonNull
    public final TextView tvValue;
    @NonNull
    public final TextView tvDetail;

    /**
     * tvTitledown is accepted but not stored; tvAppName, the sixth view argument, becomes
     * tvDetail, so callers must keep this argument order.
     */
    public GridItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageViewTitle
        , ImageView ivArrow
        , TextView tvTitle
        , TextView tvTitleSub,TextView tvTitledown
        , TextView tvAppName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLeading = imageViewTitle;
        this.ivTrailing = ivArrow;
        this.tvLabel = tvTitle;
        this.tvValue = tvTitleSub;
        this.tvDetail = tvAppName;
    }
}
