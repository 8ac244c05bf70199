/*
 * Abstract data-binding base that keeps the layout's root XLinearLayout in the public final field
 * rootLayout, set once in the constructor after ViewDataBinding is initialized.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.widget.XLinearLayout;

public abstract class LinearLayoutBinding extends ViewDataBinding {

  @NonNull
  public final XLinearLayout rootLayout;

  public LinearLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XLinearLayout linearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = linearLayout;
  }
}
