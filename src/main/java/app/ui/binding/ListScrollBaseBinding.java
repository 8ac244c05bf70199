/*
 * Abstract holder for an XLinearLayout, a RecyclerView, a NestedScrollView and a TextView. The
 * constructor forwards the component, root and local field count to ViewDataBinding, then stores
 * four of its view arguments in final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendelia.server.ctslink.widget.XFrameLayout;
import com.fendelia.server.ctslink.widget.XLinearLayout;

public abstract class ListScrollBaseBinding extends ViewDataBinding {
  @NonNull
  public final XLinearLayout layoutRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvBack;

  public ListScrollBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XLinearLayout layoutRoot, XFrameLayout recyclerViewContainer, RecyclerView recyclerView,
      NestedScrollView scrollView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    // The titleText argument is stored in tvBack.
    this.tvBack = titleText;
  }
}
