package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Abstract base holding two images and four texts for a subclass binding.
 */
public abstract class StatusItemBaseBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView mImageFirst;
    @NonNull
    public final android.widget.ImageView mImageSecond;
    @NonNull
    public final android.widget.TextView mTextFirst;
    @NonNull
    public final android.widget.TextView mTextSecond;
    @NonNull
    public final android.widget.TextView mTextThird;
    @NonNull
    public final android.widget.TextView mTextFourth;

    public StatusItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView Image
        , android.widget.ImageView ImageFirst
        , android.widget.ImageView ImageSecond
        , android.widget.TextView TextFirst
        , android.widget.TextView TextSecond
        , android.widget.TextView TextThird
        , android.widget.TextView TextFourth
        ) {
        // Views are stored as passed, and the NonNull annotations are not checked here. Callers
        // must supply every view.
        super(_bindingComponent, _root, _localFieldCount);
        this.mImageFirst = ImageFirst;
        this.mImageSecond = ImageSecond;
        this.mTextFirst = TextFirst;
        this.mTextSecond = TextSecond;
        this.mTextThird = TextThird;
        this.mTextFourth = TextFourth;
    }
}
