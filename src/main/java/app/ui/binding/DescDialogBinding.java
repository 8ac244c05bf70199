/*
 * Ties a layout of two TextViews and a CommonButton to fields. mapBindings returns four slots,
 * which the array constructor casts for TitleButtonBinding. dirtyFlags, locked on this, is set by
 * invalidateAll along with a rebind request and cleared by executeBindings, which writes nothing
 * to the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.R;
import com.fendelia.server.ctslink.widget.XConstraintLayout;
import com.jalritec.ui.widget.CommonButton;

public class DescDialogBinding extends TitleButtonBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_desc, 1);
    sViewsWithIds.put(R.id.action_cancel, 2);
    sViewsWithIds.put(R.id.action_open, 3);
  }

  @NonNull
  public final XConstraintLayout rootLayout;

  // bit flag for dirty
  public long dirtyFlags = -1L;

  public DescDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root at 0 and the three ids at 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  /**
   * Reads the flag under the same lock that invalidateAll and executeBindings use to write it.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // Clearing the flag is all this method does, so executePendingBindings leaves every view as
      // it was inflated.
      dirtyFlags = 0;
    }
  }

  public DescDialogBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // bindings[2] and bindings[3] come before bindings[1] to match the superclass parameter order.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (CommonButton) bindings[3]
        , (TextView) bindings[1]
        );
    this.rootLayout = (XConstraintLayout) bindings[0];
    // Clears the root tag before setRootTag stores this binding on the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Raises the flag to 1 and requests the first rebind.
    invalidateAll();
  }

}
