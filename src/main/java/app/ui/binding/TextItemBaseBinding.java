package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes a single title text view, fixed at construction.
 */
public abstract class TextItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  public TextItemBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon,
      TextView titleText) {
    // localFieldCount passes straight through to ViewDataBinding.
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
  }
}
