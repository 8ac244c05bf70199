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

public class TitleAnimBinding extends AnimationBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.cl_title, 1);
    sViewsWithIds.put(R.id.img_back, 2);
    sViewsWithIds.put(R.id.lav_anim, 3);
    sViewsWithIds.put(R.id.func_desc, 4);
  }

  @NonNull
  public final XConstraintLayout rootLayout;

  /**
   * Starts at -1, so hasPendingBindings is true until the first executeBindings.
   */
  public long mDirtyFlags = -1L;

  public TitleAnimBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  public TitleAnimBinding(DataBindingComponent component, View root, Object[] bindings) {
    // Argument order differs from index order. bindings[4], the R.id.func_desc view, is passed as
    // the TextView before the image at 2 and the LottieAnimationView at 3.
    super(component, root, 0, (XConstraintLayout)bindings[1]
        , (TextView)bindings[4]
        , (ImageView)bindings[2]
        , (LottieAnimationView)bindings[3]);
    this.rootLayout = (XConstraintLayout) bindings[0]; 
      this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }
}
