/*
 * Binds a screen with a title bar, refresh controls, an open-Wi-Fi row, an empty-state icon and
 * tips, a SwipeRefreshLayout around a RecyclerView, and a banner container, and takes no data
 * variables. mapBindings places the views by the id table, and the constructor forwards them to
 * RefreshListBinding in that class's parameter order. One dirty flag tracks pending rebinds: it is
 * set by invalidateAll during construction and cleared by executeBindings, which binds nothing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.R;
import com.fendelia.server.ctslink.widget.XConstraintLayout;

public class WifiListPageBinding extends RefreshListBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.cl_title, 1);
    sViewsWithIds.put(R.id.img_back, 2);
    sViewsWithIds.put(R.id.img_refresh, 3);
    sViewsWithIds.put(R.id.tv_refresh, 4);
    sViewsWithIds.put(R.id.ll_open_wifi, 5);
    sViewsWithIds.put(R.id.iv_wifi_open, 6);
    sViewsWithIds.put(R.id.v_divider, 7);
    sViewsWithIds.put(R.id.iv_empty, 8);
    sViewsWithIds.put(R.id.tv_wifi_tips, 9);
    sViewsWithIds.put(R.id.srl_wifilist, 10);
    sViewsWithIds.put(R.id.rc_wifi, 11);
    sViewsWithIds.put(R.id.banner_ad_layout, 12);
  }

  @NonNull
  public final XConstraintLayout rootLayout;

  /**
   * Starts at -1 so a rebind is pending before invalidateAll sets it to 1.
   */
  public long mDirtyFlags = -1L;

  public WifiListPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is one root slot plus twelve mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  public WifiListPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // banner_ad_layout in slot 12 is passed first, and the RecyclerView in slot 11 comes before
    // the SwipeRefreshLayout in slot 10; this order must match RefreshListBinding's constructor,
    // not the slot numbers.
    super(bindingComponent, root, 0
        , (com.fendelia.server.ctslink.widget.XLinearLayout) bindings[12]
        , (com.fendelia.server.ctslink.widget.XConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[6]
        , (com.fendelia.server.ctslink.widget.XLinearLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[9]
        , (android.view.View) bindings[7]
        );
    this.rootLayout = (com.fendelia.server.ctslink.widget.XConstraintLayout) bindings[0];
    // Clears the root's layout tag once mapping no longer needs it; setRootTag then attaches this
    // binding to the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    // Schedules executeBindings rather than running it at once.
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // There is nothing to bind, so resetting the flag completes the rebind.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
