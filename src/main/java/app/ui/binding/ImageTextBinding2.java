/*
 * Abstract data-binding base whose constructor passes only the component, root view and local
 * field count on to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding2 extends ViewDataBinding {

  public ImageTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
