/*
 * Abstract base binding holding two ImageViews and two TextViews, which a subclass constructor
 * passes in after casting them from its mapBindings slots.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ImageTextBaseBinding2 extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView mFirstImage;
    @NonNull
    public final android.widget.ImageView mSecondImage;
    @NonNull
    public final android.widget.TextView mFirstText;
    @NonNull
    public final android.widget.TextView mSecondText;

    public ImageTextBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView FirstImage
        , android.widget.ImageView SecondImage
        , android.widget.TextView FirstText
        , android.widget.TextView SecondText
        ) {
        // Each argument is stored by position, so a subclass must pass its views in the declared
        // order: first image, second image, first text, second text.
        super(_bindingComponent, _root, _localFieldCount);
        this.mFirstImage = FirstImage;
        this.mSecondImage = SecondImage;
        this.mFirstText = FirstText;
        this.mSecondText = SecondText;
    }
}
