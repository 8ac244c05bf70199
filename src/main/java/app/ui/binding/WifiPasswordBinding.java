/*
 * Abstract data binding base that keeps four text views and a password view from its layout as
 * final fields, set once in the constructor. The divider view argument is accepted but not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.module.wifimanager.WifiPassWordView;

public abstract class WifiPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final WifiPassWordView passwordView;

  public WifiPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView valueText, TextView hintText, TextView actionText, View
      dividerView, WifiPassWordView passwordView) {
    // Each stored field takes the argument of the same name, so callers must pass views in the
    // declared parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.valueText = valueText;
    this.hintText = hintText;
    this.actionText = actionText;
    this.passwordView = passwordView;
  }
}
