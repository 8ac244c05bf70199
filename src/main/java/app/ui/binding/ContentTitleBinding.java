/*
 * Links a layout of a nested XConstraintLayout, an ImageView, two TextViews and a
 * LottieAnimationView to fields. It does this through a six-slot array from mapBindings, which the
 * array constructor casts for LottieBinding. All binding work comes down to dirtyFlags under this
 * lock: invalidateAll sets it and requests a rebind, and executeBindings clears it.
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

import com.airbnb.lottie.LottieAnimationView;
import com.fendelia.server.ctslink.R;
import com.fendelia.server.ctslink.widget.XConstraintLayout;

public class ContentTitleBinding extends LottieBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_title, 1);
    sViewsWithIds.put(R.id.img_back, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.v_snow, 4);
    sViewsWithIds.put(R.id.tv_content, 5);
  }

  @NonNull
  public final XConstraintLayout rootLayout;

  // bit flag for dirty
  public long dirtyFlags = -1L;

  public ContentTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: index 0 for the root and 1 to 5 for the ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    // Locks on this, as invalidateAll and executeBindings do, so the flag is read consistently
    // across threads; any nonzero value, -1 or 1, counts as pending.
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

  public ContentTitleBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 is a second XConstraintLayout, separate from the root in slot 0, which is assigned
    // below.
    super(bindingComponent, root, 0
        , (XConstraintLayout) bindings[1]
        , (ImageView) bindings[2]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        , (LottieAnimationView) bindings[4]
        );
    this.rootLayout = (XConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Last step: sets the flag to 1 and requests a rebind after all fields exist.
    invalidateAll();
  }

}
