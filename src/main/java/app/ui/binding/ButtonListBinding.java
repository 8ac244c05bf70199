/*
 * Abstract data binding base whose constructor accepts a button, a list, a title and a divider
 * view but keeps none of them; it only passes the component, root and field count up.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalritec.ui.widget.CommonButton;

public abstract class ButtonListBinding extends ViewDataBinding {
  public ButtonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonButton actionButton, RecyclerView recyclerView, TextView titleText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
