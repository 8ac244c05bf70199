/*
 * Abstract data-binding base that forwards the binding component, root and local field count to
 * ViewDataBinding and exposes the container layout argument as a public final field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.widget.XFrameLayout;
import com.fendelia.server.ctslink.widget.XLinearLayout;

public abstract class LinearBindingBase extends ViewDataBinding {

  @NonNull
  public final XLinearLayout container;

  public LinearBindingBase(Object _bindingComponent, View _root, int _localFieldCount, XFrameLayout XFrameLayout,
      XLinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
