package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.R;
import com.fendelia.server.ctslink.widget.XConstraintLayout;

public class ExtDescBinding extends SimpleTextBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_desc_ext, 1);
  }

  @NonNull
  public final XConstraintLayout rootLayout;

  public long mDirtyFlags = -1L;

  public ExtDescBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    // The count is one more than the highest index in sViewsWithIds, here 1 + 1 = 2, since slot 0
    // holds the root.
    this(component, root, ViewDataBinding.mapBindings(component, root, 2, sIncludes, sViewsWithIds));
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

  public ExtDescBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0, (TextView)bindings[1]);
    this.rootLayout = (XConstraintLayout) bindings[0]; 
      this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // With no variables to hold, every variableId is answered true and the value is discarded.
    boolean variableSet = true;
    return variableSet;
  }
}
