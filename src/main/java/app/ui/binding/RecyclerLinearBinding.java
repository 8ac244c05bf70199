/*
 * Abstract data-binding base that forwards the binding component, root and local field count to
 * ViewDataBinding and exposes two side layouts, a list and two text views as public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendelia.server.ctslink.widget.XLinearLayout;

public abstract class RecyclerLinearBinding extends ViewDataBinding {

  @NonNull
  public final XLinearLayout leftLayout;

  @NonNull
  public final XLinearLayout rightLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView1;

  /**
   * Holds the tv_total argument, while textView1 holds the argument of the same name.
   */
  @NonNull
  public final TextView textView2;

  public RecyclerLinearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XLinearLayout linear_left, XLinearLayout linear_right, RecyclerView recyclerView, TextView tv_title,
      TextView textView1, TextView tv_total, View view_top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftLayout = linear_left;
    this.rightLayout = linear_right;
    this.recyclerView = recyclerView;
    this.textView1 = textView1;
    this.textView2 = tv_total;
  }
}
