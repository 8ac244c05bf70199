/*
 * Abstract data-binding base that exposes four views of an inflated layout as public final fields,
 * so subclasses and callers reach them without lookups. Its constructor forwards the binding
 * component, root view and local field count to ViewDataBinding, then assigns the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fendelia.server.ctslink.widget.XLinearLayout;

public abstract class AnimBindingBase extends ViewDataBinding {

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final XLinearLayout layoutTitle;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final LottieAnimationView vAnim;

  /**
   * arrow is accepted but not stored. icon is kept as ivClean, title as tvComplete and lottie as
   * vAnim.
   */
  public AnimBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon,
      XLinearLayout container, TextView title, TextView arrow, LottieAnimationView lottie) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClean = icon;
    // The container argument is exposed under this name.
    this.layoutTitle = container;
    this.tvComplete = title;
    this.vAnim = lottie;
  }
}
