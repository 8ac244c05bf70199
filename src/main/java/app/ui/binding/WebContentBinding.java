package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the icon, label and web view of a layout; the fields are final, so each binding keeps
 * the views it was built with.
 */
public abstract class WebContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final WebView webView;

  public WebContentBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, RelativeLayout pbLoading,
      TextView label, WebView webView) {
    super(bindingComponent, root, localFieldCount);
    this.icon = icon;
    this.label = label;
    this.webView = webView;
  }
}
