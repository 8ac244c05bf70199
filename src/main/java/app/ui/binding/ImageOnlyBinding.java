/*
 * Binds a layout whose root is a single ImageView. mapBindings returns one slot, the root, which
 * the array constructor hands to IconBaseBinding. invalidateAll sets dirtyFlags and requests a
 * rebind, and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageOnlyBinding extends IconBaseBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No child ids are mapped, because the only view is the root itself.
    sViewsWithIds = null;
  }

  // bit flag for dirty
  public long dirtyFlags = -1L;

  public ImageOnlyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot, index 0, which holds the root ImageView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  /**
   * True from construction until executeBindings clears the flag to 0.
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
      dirtyFlags = 0;
    }
  }

  public ImageOnlyBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[0]
        );
    // The root is the icon view here, so its tag is cleared through iconView rather than through a
    // rootLayout field.
    this.iconView.setTag(null);
    setRootTag(root);
    // Moves dirtyFlags from -1 to 1 and requests the first rebind.
    invalidateAll();
  }

}
