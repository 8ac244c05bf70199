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
import com.fendelia.server.ctslink.widget.XLinearLayout;

public class FileListItemBinding extends BaseListBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.ll_top, 1);
    sViewsWithIds.put(R.id.iv_icon, 2);
    sViewsWithIds.put(R.id.tv_name, 3);
    sViewsWithIds.put(R.id.iv_more, 4);
    sViewsWithIds.put(R.id.iv_choose, 5);
    sViewsWithIds.put(R.id.tv_size, 6);
    sViewsWithIds.put(R.id.recycler, 7);
  }

  /**
   * Unlike the other bindings here, the root in slot 0 is an XLinearLayout. The XConstraintLayout
   * is the child at slot 1.
   */
  @NonNull
  public final XLinearLayout rootLayout;

  public long mDirtyFlags = -1L;

  public FileListItemBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 8, sIncludes, sViewsWithIds));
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

  public FileListItemBinding(DataBindingComponent component, View root, Object[] bindings) {
    // Casts follow sViewsWithIds. R.id.iv_choose went to 5, so bindings[5] is the first ImageView
    // passed, ahead of the view at 2 and the iv_more view at 4.
    super(component, root, 0, (ImageView)bindings[5]
        , (ImageView)bindings[2]
        , (ImageView)bindings[4]
        , (XConstraintLayout)bindings[1]
        , (RecyclerView)bindings[7]
        , (TextView)bindings[3]
        , (TextView)bindings[6]);
    this.rootLayout = (XLinearLayout) bindings[0]; 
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
