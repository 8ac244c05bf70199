/*
 * Abstract data-binding base that keeps the layout's CommonButton in a public final field,
 * assigned once in the constructor after ViewDataBinding has been initialized.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalritec.ui.widget.CommonButton;

public abstract class ButtonOnlyBinding extends ViewDataBinding {

  @NonNull
  public final CommonButton button;

  public ButtonOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonButton button, TextView textView5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }
}
