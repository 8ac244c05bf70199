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
import com.jalritec.ui.widget.CommonTextView;

public class ExitDescBinding extends TextPanelBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.text_desc, 1);
    sViewsWithIds.put(R.id.action_exit, 2);
  }

  @NonNull
  public final XConstraintLayout rootLayout;

  /**
   * Set to -1 so hasPendingBindings is true until the first executeBindings clears it to 0.
   */
  public long mDirtyFlags = -1L;

  public ExitDescBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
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

  public ExitDescBinding(DataBindingComponent component, View root, Object[] bindings) {
    // Arguments go up in a different order from the indices. bindings[2], the view mapped from
    // R.id.action_exit, is cast to CommonTextView and passed before the text at bindings[1].
    super(component, root, 0, (CommonTextView)bindings[2]
        , (TextView)bindings[1]);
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
