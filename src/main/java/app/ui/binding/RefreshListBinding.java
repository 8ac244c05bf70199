/*
 * Abstract data binding base for a list layout. It keeps the header, three icons, the recycler
 * view, its swipe refresh wrapper and an empty text, and drops the other views passed to the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fendelia.server.ctslink.widget.XConstraintLayout;
import com.fendelia.server.ctslink.widget.XLinearLayout;

public abstract class RefreshListBinding extends ViewDataBinding {
  @NonNull
  public final XLinearLayout headerLayout;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView emptyText;

  public RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XLinearLayout header, XConstraintLayout constraintLayout, ImageView iconOne, ImageView
      modeText, ImageView iconTwo, ImageView iconThree, XLinearLayout titleLayout,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, TextView fixSumText, TextView
      emptyText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = header;
    this.iconOne = iconOne;
    // Fields are shifted by one against the argument names: iconThree takes iconTwo and iconFour
    // takes iconThree. The ImageView argument modeText is not kept.
    this.iconThree = iconTwo;
    this.iconFour = iconThree;
    this.recyclerView = recyclerView;
    this.refreshLayout = swipeRefresh;
    this.emptyText = emptyText;
  }
}
