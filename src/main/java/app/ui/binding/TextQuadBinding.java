/*
 * Abstract base binding that keeps four text views passed in by a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextQuadBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  public TextQuadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView subtitleView, TextView timeView, TextView sizeView,
      View overlayView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Fields take the views by position: the first view passed becomes tvCancel, the second
    // tvConfirm, the third tvDes and the fourth tvTitle.
    this.tvCancel = titleView;
    this.tvConfirm = subtitleView;
    this.tvDes = timeView;
    this.tvTitle = sizeView;
  }
}
