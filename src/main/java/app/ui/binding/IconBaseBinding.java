package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes one image view, set once in the constructor and final afterwards.
 */
public abstract class IconBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  public IconBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView) {
    super(bindingComponent, root, localFieldCount);
    this.iconView = iconView;
  }
}
