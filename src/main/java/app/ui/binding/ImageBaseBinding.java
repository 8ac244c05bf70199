package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Stores every view it is given, in constructor order. ivShape is a plain View, so any view type
 * fits there.
 */
public abstract class ImageBaseBinding extends ViewDataBinding {

    // Views
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final View ivShape;
    @NonNull
    public final ImageView ivVideo;
    @NonNull
    public final TextView tvTitle;

    public ImageBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView firstImage, ImageView secondImage, View divider, ImageView thirdImage, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.ivShape = divider;
        this.ivVideo = thirdImage;
        this.tvTitle = label;
    }
}
