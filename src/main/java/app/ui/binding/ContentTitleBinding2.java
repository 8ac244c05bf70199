/*
 * Abstract base binding that keeps references to a content XLinearLayout and a title TextView for
 * subclasses built from mapped layout slots.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ContentTitleBinding2 extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.fendelia.server.ctslink.widget.XLinearLayout mContent;
    @NonNull
    public final android.widget.TextView mTitle;

    public ContentTitleBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , com.fendelia.server.ctslink.widget.XFrameLayout Root
        , com.fendelia.server.ctslink.widget.XLinearLayout Content
        , android.widget.TextView Title
        ) {
        // The Root frame argument is not stored; only Content and Title become fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.mContent = Content;
        this.mTitle = Title;
    }
}
