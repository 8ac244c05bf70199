/*
 * Abstract base binding holding two ImageViews and four TextViews for a subclass built from mapped
 * layout slots.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class StatusItemBaseBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView mImageFirst;
    @NonNull
    public final android.widget.ImageView mImageSecond;
    @NonNull
    public final android.widget.TextView tvCount;
    @NonNull
    public final android.widget.TextView tvDuplicate;
    @NonNull
    public final android.widget.TextView tvFileTitle;
    @NonNull
    public final android.widget.TextView tvSize;

    public StatusItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView Image
        , android.widget.ImageView ImageFirst
        , android.widget.ImageView ImageSecond
        , android.widget.TextView TextFirst
        , android.widget.TextView TextSecond
        , android.widget.TextView TextThird
        , android.widget.TextView TextFourth
        ) {
        // The first Image argument is not kept. The remaining arguments are stored by position:
        // TextFirst to tvCount, TextSecond to tvDuplicate, TextThird to tvFileTitle and TextFourth
        // to tvSize, so callers must pass views in parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.mImageFirst = ImageFirst;
        this.mImageSecond = ImageSecond;
        this.tvCount = TextFirst;
        this.tvDuplicate = TextSecond;
        this.tvFileTitle = TextThird;
        this.tvSize = TextFourth;
    }
}
