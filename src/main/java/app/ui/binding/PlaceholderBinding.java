/*
 * Abstract base binding that forwards only the component, root and local field count to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PlaceholderBinding extends ViewDataBinding {
  public PlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView textView, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
