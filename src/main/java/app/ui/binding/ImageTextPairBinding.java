package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextPairBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageFirst;
    @NonNull
    public final ImageView imageSecond;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTimeSize;

    /**
     * Argument order decides the mapping: image1 and image2 become imageFirst and imageSecond, and
     * info1 and info2 become tvName and tvTimeSize.
     */
    public ImageTextPairBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image1, ImageView image2, TextView info1, TextView info2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageFirst = image1;
        this.imageSecond = image2;
        this.tvName = info1;
        this.tvTimeSize = info2;
    }

}
