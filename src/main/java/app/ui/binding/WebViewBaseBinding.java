/*
 * Abstract base binding holding two plain Views and a WebView for a subclass built from mapped
 * layout slots.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class WebViewBaseBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.view.View headerSpace;
    @NonNull
    public final android.view.View noNetLayout;
    @NonNull
    public final android.webkit.WebView webviewGuide;

    public WebViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View ViewFirst
        , android.view.View ViewSecond
        , android.webkit.WebView WebView
        ) {
        // ViewFirst becomes headerSpace, ViewSecond becomes noNetLayout and WebView becomes
        // webviewGuide, so callers must pass them in that order.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerSpace = ViewFirst;
        this.noNetLayout = ViewSecond;
        this.webviewGuide = WebView;
    }
}
