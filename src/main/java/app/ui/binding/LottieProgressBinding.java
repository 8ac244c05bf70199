/*
 * Abstract data-binding base that forwards the binding component, root and local field count to
 * ViewDataBinding and exposes three views as public final fields: the progress bar under its own
 * name, primaryText as tvAntiVirusName and secondaryText as tvProgressValue.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jalritec.ui.widget.RoundProgressBar;

public abstract class LottieProgressBinding extends ViewDataBinding {
  @NonNull
  public final RoundProgressBar progressBar;

  @NonNull
  public final TextView tvAntiVirusName;

  @NonNull
  public final TextView tvProgressValue;

  public LottieProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lottie, RoundProgressBar progressBar, TextView primaryText,
      TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.tvAntiVirusName = primaryText;
    this.tvProgressValue = secondaryText;
  }
}
