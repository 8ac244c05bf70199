/*
 * Abstract data-binding base whose constructor hands only the binding component, root view and
 * local field count to ViewDataBinding, and which declares no view fields of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalritec.ui.widget.CommonButton;

public abstract class ButtonPanelBinding extends ViewDataBinding {

  public ButtonPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonButton button, ImageView avdFrom, TextView text, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
