/*
 * Binds a layout of an ImageView, two TextViews and a CommonButton. mapBindings gathers the root
 * and four id-tagged views into five slots, which the array constructor casts and hands to
 * ButtonBinding. The dirty flag is the only state: invalidateAll raises it and schedules a rebind,
 * and executeBindings lowers it without touching any view.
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
import com.jalritec.ui.widget.CommonButton;

public class CleanAppBinding2 extends ButtonBinding {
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
    sViewsWithIds.put(R.id.action_open, 4);
  }

  @NonNull
  public final XConstraintLayout rootLayout;

  // bit flag for dirty
  public long dirtyFlags = -1L;

  public CleanAppBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 5 is the slot count: the root at index 0 plus the four ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  /**
   * Synchronized on this, matching the writers in invalidateAll and executeBindings.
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
    // Always returns false and leaves dirtyFlags alone, because the constructor registers 0 local
    // fields.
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

  public CleanAppBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, so bindings[4], the button, comes first.
    super(bindingComponent, root, 0
        , (CommonButton) bindings[4]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    this.rootLayout = (XConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets dirtyFlags to 1 and requests the first rebind, but only after rootLayout is assigned
    // and the root is tagged.
    invalidateAll();
  }

}
