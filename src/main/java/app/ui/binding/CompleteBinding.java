/*
 * Maps a layout holding an XLinearLayout, an ImageView, two TextViews and a LottieAnimationView.
 * mapBindings fills six slots, the array constructor casts them for AnimBindingBase, and
 * invalidateAll starts a rebind. dirtyFlags, read and written under this lock, is the only state
 * this class keeps, and executeBindings resets it to 0 without setting any view values.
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

public class CompleteBinding extends AnimBindingBase {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_title, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.v_anim, 3);
    sViewsWithIds.put(R.id.iv_clean, 4);
    sViewsWithIds.put(R.id.tv_complete, 5);
  }

  @NonNull
  public final XConstraintLayout rootLayout;

  // bit flag for dirty
  public long dirtyFlags = -1L;

  public CompleteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 6 is root slot 0 plus the five ids at slots 1 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  /**
   * True until executeBindings runs, because dirtyFlags starts at -1 and invalidateAll sets it to 1.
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
    // requestRebind schedules executeBindings instead of calling it, so hasPendingBindings can
    // return true until that call runs.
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

  public CompleteBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments are in the superclass parameter order, so slot 4, the ImageView, goes first.
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (XLinearLayout) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        , (LottieAnimationView) bindings[3]
        );
    this.rootLayout = (XConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets dirtyFlags from -1 to 1 and requests the first rebind once the rest of construction is
    // complete.
    invalidateAll();
  }

}
