package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendelia.server.ctslink.R;
import com.fendelia.server.ctslink.widget.XConstraintLayout;
import com.fendelia.server.ctslink.widget.XFrameLayout;
import com.fendelia.server.ctslink.widget.XLinearLayout;

public class CleanPageBinding extends ContentBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.ll_top, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.cl_center, 3);
    sViewsWithIds.put(R.id.iv_img, 4);
    sViewsWithIds.put(R.id.ll_content, 5);
    sViewsWithIds.put(R.id.tv_power_number, 6);
    sViewsWithIds.put(R.id.cl_bottom, 7);
    sViewsWithIds.put(R.id.tv_detail, 8);
    sViewsWithIds.put(R.id.tv_selected, 9);
    sViewsWithIds.put(R.id.iv_detail, 10);
    sViewsWithIds.put(R.id.v_click, 11);
    sViewsWithIds.put(R.id.v_divider, 12);
    sViewsWithIds.put(R.id.recycler, 13);
    sViewsWithIds.put(R.id.v_divider1, 14);
    sViewsWithIds.put(R.id.fl_clean, 15);
    sViewsWithIds.put(R.id.tv_clean, 16);
  }

  @NonNull
  public final XConstraintLayout rootLayout;

  /**
   * Starts at -1, so hasPendingBindings reports true from construction until executeBindings first
   * runs.
   */
  public long mDirtyFlags = -1L;

  public CleanPageBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 17, sIncludes, sViewsWithIds));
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

  public CleanPageBinding(DataBindingComponent component, View root, Object[] bindings) {
    // Slot order follows sViewsWithIds, not the argument order. For example, R.id.cl_bottom was
    // put at 7, so bindings[7] is the first view passed up.
    super(component, root, 0, (XConstraintLayout)bindings[7]
        , (XConstraintLayout)bindings[3]
        , (XFrameLayout)bindings[15]
        , (ImageView)bindings[2]
        , (ImageView)bindings[10]
        , (ImageView)bindings[4]
        , (XLinearLayout)bindings[5]
        , (XLinearLayout)bindings[1]
        , (RecyclerView)bindings[13]
        , (TextView)bindings[16]
        , (TextView)bindings[8]
        , (TextView)bindings[6]
        , (TextView)bindings[9]
        , (View)bindings[11]
        , (View)bindings[12]
        , (View)bindings[14]);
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
