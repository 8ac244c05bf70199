/*
 * Binds a layout of nested layouts, an ImageView, a LottieAnimationView, two TextViews and a plain
 * View. mapBindings fills nine slots from the root and eight ids, and the array constructor casts
 * them for LottieRowBinding. dirtyFlags, guarded by this lock, is set along with a rebind request
 * in invalidateAll and cleared in executeBindings, which sets no view values.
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
import com.fendelia.server.ctslink.widget.XLinearLayout;

public class TopAdBinding extends LottieRowBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The ids take slots 1 to 8 in order, and slot 0 is kept for the root, which gives the 9
    // passed to mapBindings.
    sViewsWithIds.put(R.id.cl_top, 1);
    sViewsWithIds.put(R.id.top_bg, 2);
    sViewsWithIds.put(R.id.lottie_anim, 3);
    sViewsWithIds.put(R.id.opt_title, 4);
    sViewsWithIds.put(R.id.opt_subtitle, 5);
    sViewsWithIds.put(R.id.ad_container, 6);
    sViewsWithIds.put(R.id.ll_ad_logo, 7);
    sViewsWithIds.put(R.id.ic_close, 8);
  }

  @NonNull
  public final XConstraintLayout rootLayout;

  // bit flag for dirty
  public long dirtyFlags = -1L;

  public TopAdBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  /**
   * Pending from construction, because -1 is nonzero, until executeBindings clears it.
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
    // Returns false for every id and leaves dirtyFlags unchanged, since 0 local fields are
    // registered.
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

  public TopAdBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 6 comes first, matching the superclass parameter order; slot 2 is cast only to View, so
    // any view type fits there.
    super(bindingComponent, root, 0
        , (XLinearLayout) bindings[6]
        , (XConstraintLayout) bindings[1]
        , (ImageView) bindings[8]
        , (XLinearLayout) bindings[7]
        , (LottieAnimationView) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (View) bindings[2]
        );
    this.rootLayout = (XConstraintLayout) bindings[0];
    // Clears the root tag, then setRootTag stores this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Ends by setting dirtyFlags to 1 and requesting the first rebind.
    invalidateAll();
  }

}
