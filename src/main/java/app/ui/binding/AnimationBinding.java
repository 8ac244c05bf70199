/*
 * Abstract data binding base that keeps a layout's description text, icon image and Lottie
 * animation view as non-null final fields. The constructor sets them once, after the superclass
 * has stored the component, root and field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fendelia.server.ctslink.widget.XConstraintLayout;

public abstract class AnimationBinding extends ViewDataBinding {
  @NonNull
  public final TextView funcDesc;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LottieAnimationView lottieView;

  public AnimationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XConstraintLayout animationLayout, TextView titleText, ImageView iconImage,
      LottieAnimationView lottieView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The titleText argument is stored as funcDesc, and animationLayout is accepted but not kept.
    this.funcDesc = titleText;
    this.iconImage = iconImage;
    this.lottieView = lottieView;
  }
}
