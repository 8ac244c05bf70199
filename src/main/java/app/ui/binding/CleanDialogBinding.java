/*
 * Binds a layout of two ImageViews, three TextViews and a CommonTextView. mapBindings fills seven
 * slots from the root and six tagged ids, and the array constructor casts them into the
 * superclass's fields. invalidateAll marks dirtyFlags and requests a rebind, while executeBindings
 * only clears the flag, since no variable feeds any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.R;
import com.fendelia.server.ctslink.widget.XConstraintLayout;
import com.jalritec.ui.widget.CommonTextView;

public class CleanDialogBinding extends BaseCommonTextBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clean_icon, 1);
    sViewsWithIds.put(R.id.text_app_name, 2);
    sViewsWithIds.put(R.id.text_desc, 3);
    sViewsWithIds.put(R.id.action_use, 4);
    sViewsWithIds.put(R.id.action_disagree, 5);
    sViewsWithIds.put(R.id.dialog_close, 6);
  }

  @NonNull
  public final XConstraintLayout rootLayout;

  // bit flag for dirty
  public long dirtyFlags = -1L;

  public CleanDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root at 0, then ids 1 to 6 from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  /**
   * The flag is read under the lock shared with invalidateAll and executeBindings.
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
      // Any nonzero value means pending work to hasPendingBindings; this method writes 1, and
      // field initialization writes -1.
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
      dirtyFlags = 0;
    }
  }

  public CleanDialogBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // bindings[5] and bindings[4] come first because the superclass declares those parameters
    // first, and a view of the wrong type would throw ClassCastException at its cast.
    super(bindingComponent, root, 0
        , (TextView) bindings[5]
        , (CommonTextView) bindings[4]
        , (ImageView) bindings[1]
        , (ImageView) bindings[6]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    this.rootLayout = (XConstraintLayout) bindings[0];
    // Clears the tag on the root layout before setRootTag attaches this binding to the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
