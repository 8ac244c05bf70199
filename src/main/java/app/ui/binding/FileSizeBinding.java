/*
 * Binds a layout of two TextViews, an ExpandableListView and a CommonButton under an XLinearLayout
 * root. mapBindings fills five slots, the array constructor casts them for ExpandableListBinding,
 * and invalidateAll requests the first rebind. The only state is dirtyFlags under this lock, and
 * executeBindings sets it to zero without writing any view values.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.R;
import com.fendelia.server.ctslink.widget.XLinearLayout;
import com.jalritec.ui.widget.CommonButton;

public class FileSizeBinding extends ExpandableListBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_file_size, 1);
    sViewsWithIds.put(R.id.tv_file_size_unit, 2);
    sViewsWithIds.put(R.id.expandable_view, 3);
    sViewsWithIds.put(R.id.tv_action_but, 4);
  }

  @NonNull
  public final XLinearLayout rootLayout;

  // bit flag for dirty
  public long dirtyFlags = -1L;

  public FileSizeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root at 0 and the ids at 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  /**
   * Stays true from construction, since the -1 start is nonzero, until executeBindings writes 0.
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
      // Writes under the same lock that hasPendingBindings reads; requestRebind runs outside the
      // lock, after the flag is set.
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

  public FileSizeBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The ExpandableListView from slot 3 comes first, matching the superclass parameter order.
    super(bindingComponent, root, 0
        , (ExpandableListView) bindings[3]
        , (CommonButton) bindings[4]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    // Slot 0 is cast to XLinearLayout here, unlike the XConstraintLayout roots of the other
    // bindings, so a root of another type fails the cast.
    this.rootLayout = (XLinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
