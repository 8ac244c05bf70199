/*
 * Binds a layout of titled tabs, three animation views, a progress bar and several text views, and
 * takes no data variables. ViewDataBinding.mapBindings uses the static id table to place each view
 * in a slot of an array. The three-argument constructor passes those views to ContentLayoutBinding
 * in a fixed order. The dirty flag is the only state: construction ends in invalidateAll, which
 * sets it to 1 and requests a rebind, and executeBindings clears it, since nothing here is bound
 * to data.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.R;
import com.fendelia.server.ctslink.widget.XFrameLayout;

public class CallSettingsBinding extends ContentLayoutBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.cl_title, 1);
    sViewsWithIds.put(R.id.img_back, 2);
    sViewsWithIds.put(R.id.ll_tab, 3);
    sViewsWithIds.put(R.id.fl_loudspeaker, 4);
    sViewsWithIds.put(R.id.tv_loudspeaker, 5);
    sViewsWithIds.put(R.id.view_loudspeaker, 6);
    sViewsWithIds.put(R.id.fl_paishui, 7);
    sViewsWithIds.put(R.id.tv_telephone_receiver, 8);
    sViewsWithIds.put(R.id.view_telephone_receiver, 9);
    sViewsWithIds.put(R.id.iv_show_tt, 10);
    sViewsWithIds.put(R.id.iv_show_ysq, 11);
    sViewsWithIds.put(R.id.iv_show_ps, 12);
    sViewsWithIds.put(R.id.progress_bar, 13);
    sViewsWithIds.put(R.id.tv_cleaning, 14);
    sViewsWithIds.put(R.id.tv_click1, 15);
    sViewsWithIds.put(R.id.tv_click2, 16);
  }

  @NonNull
  public final XFrameLayout rootLayout;

  /**
   * Any nonzero value means a rebind is pending; starting at -1 makes hasPendingBindings true from
   * the moment the object exists.
   */
  public long mDirtyFlags = -1L;

  public CallSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 slots is the root plus the 16 mapped ids; mapBindings walks the view tree under root and
    // fills the array by those slot numbers.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  public CallSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Views are passed by the superclass's parameter order, not by slot number, so this list must
    // keep that order; for example fl_loudspeaker in slot 4 is the second view passed.
    super(bindingComponent, root, 0
        , (com.fendelia.server.ctslink.widget.XConstraintLayout) bindings[1]
        , (com.fendelia.server.ctslink.widget.XFrameLayout) bindings[4]
        , (com.fendelia.server.ctslink.widget.XFrameLayout) bindings[7]
        , (android.widget.ImageView) bindings[2]
        , (com.airbnb.lottie.LottieAnimationView) bindings[12]
        , (com.airbnb.lottie.LottieAnimationView) bindings[10]
        , (com.airbnb.lottie.LottieAnimationView) bindings[11]
        , (com.fendelia.server.ctslink.widget.XLinearLayout) bindings[3]
        , (android.widget.ProgressBar) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[9]
        );
    this.rootLayout = (com.fendelia.server.ctslink.widget.XFrameLayout) bindings[0];
    // Clears the root's layout tag once mapping no longer needs it, then setRootTag stores this
    // binding on the root view.
    this.rootLayout.setTag(null);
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
      // Resetting to 0 is the whole rebind, and it makes hasPendingBindings return false until the
      // next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
