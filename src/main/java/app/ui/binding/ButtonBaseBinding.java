/*
 * Abstract data binding base for a button layout; subclasses call its constructor, which hands the
 * component, root and local field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalritec.ui.widget.CommonButton;

public abstract class ButtonBaseBinding extends ViewDataBinding {
  public ButtonBaseBinding(Object bindingComponent, View root, int localFieldCount, CommonButton cb,
      TextView tvSubTitle, ImageView ic, TextView tvTitle, TextView discount) {
    super(bindingComponent, root, localFieldCount);
  }
}
