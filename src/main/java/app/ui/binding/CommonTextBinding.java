/*
 * Abstract base binding that keeps a title text, a status text and a CommonTextView from the views
 * a subclass passes in. The component, root and local field count go straight to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalritec.ui.widget.CommonTextView;

public abstract class CommonTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final CommonTextView textView;

  public CommonTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, CommonTextView textView, ImageView iconImageView, TextView statusView,
      TextView proTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.textView = textView;
    this.statusView = statusView;
  }
}
