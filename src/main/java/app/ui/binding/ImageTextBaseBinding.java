/*
 * Abstract holder of seven views: three ImageViews, a ProgressBar and three TextViews. The
 * constructor passes the component, root and local field count to ViewDataBinding, then stores
 * each view in a final field for subclasses and callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionImg;

  @NonNull
  public final ImageView brightnessThumb;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final ProgressBar brightnessProgress;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView titleText;

  public ImageTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionImg, ImageView brightnessThumb, ImageView iconImg, ProgressBar brightnessProgress,
      TextView actionText, TextView descText, TextView titleText) {
    // The superclass call must come first, and the view fields are assigned after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionImg = actionImg;
    this.brightnessThumb = brightnessThumb;
    this.iconImg = iconImg;
    this.brightnessProgress = brightnessProgress;
    this.actionText = actionText;
    this.descText = descText;
    this.titleText = titleText;
  }
}
