/*
 * Connects an inflated layout to its views. mapBindings fills a six-slot array, and the array
 * constructor casts each slot and passes the views to the superclass. dirtyFlags, guarded by this
 * lock, is the only state: invalidateAll sets it and requests a rebind, and executeBindings only
 * clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fendelia.server.ctslink.R;
import com.fendelia.server.ctslink.widget.XConstraintLayout;

public class AdAnimBinding extends BaseCardTextBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 holds the root, so the five ids take slots 1 to 5.
    sViewsWithIds.put(R.id.la_anim_view, 1);
    sViewsWithIds.put(R.id.tv_file_size, 2);
    sViewsWithIds.put(R.id.tv_file_size_unit, 3);
    sViewsWithIds.put(R.id.tv_file_state, 4);
    sViewsWithIds.put(R.id.ad_container, 5);
  }

  @NonNull
  public final XConstraintLayout rootLayout;

  // bit flag for dirty
  public long dirtyFlags = -1L;

  public AdAnimBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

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

  public AdAnimBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Views are passed in the superclass constructor's parameter order, not in slot order, and a
    // view of a different type fails its cast.
    super(bindingComponent, root, 0
        , (CardView) bindings[5]
        , (LottieAnimationView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        );
    this.rootLayout = (XConstraintLayout) bindings[0];
    // Clears the root's tag, then setRootTag stores this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Called last, once every view field is set, so it turns the initial -1 into 1 and requests
    // the first rebind.
    invalidateAll();
  }

}
