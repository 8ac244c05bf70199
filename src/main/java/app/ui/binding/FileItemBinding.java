/*
 * Binds a file-row layout and takes no data variables. It covers an image with a play icon, an
 * inner panel with a title icon, and text views for title, size, path and date. mapBindings fills
 * slots from the id table, and the constructor hands the views to BasePanelBinding. A single dirty
 * flag, set by invalidateAll and cleared by executeBindings, reports whether a rebind is pending.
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

public class FileItemBinding extends BasePanelBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.imageview, 1);
    sViewsWithIds.put(R.id.iv_play, 2);
    sViewsWithIds.put(R.id.cl_other_file, 3);
    sViewsWithIds.put(R.id.iv_title, 4);
    sViewsWithIds.put(R.id.tv_title, 5);
    sViewsWithIds.put(R.id.tv_size, 6);
    sViewsWithIds.put(R.id.ll_path, 7);
    sViewsWithIds.put(R.id.tv_path, 8);
    sViewsWithIds.put(R.id.tv_date, 9);
  }

  @NonNull
  public final XConstraintLayout rootLayout2;

  /**
   * Starts at -1 so a rebind counts as pending before the constructor's invalidateAll sets it to
   * 1.
   */
  public long mDirtyFlags = -1L;

  public FileItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is one root slot plus nine mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public FileItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // cl_other_file in slot 3 goes first, and the text views run from slot 9 down to slot 5, which
    // matches BasePanelBinding's parameter order rather than slot order.
    super(bindingComponent, root, 0
        , (com.fendelia.server.ctslink.widget.XConstraintLayout) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (com.fendelia.server.ctslink.widget.XLinearLayout) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        );
    this.rootLayout2 = (com.fendelia.server.ctslink.widget.XConstraintLayout) bindings[0];
    // The root is kept under a separate field name and its layout tag is cleared; setRootTag then
    // links the root view back to this binding.
    this.rootLayout2.setTag(null);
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
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // There are no variables, so any id is accepted and the value is dropped.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
