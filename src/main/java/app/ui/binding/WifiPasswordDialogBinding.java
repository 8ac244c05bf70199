/*
 * Binds a password dialog with a title, an error text, a WifiPassWordView, a divider and cancel
 * and confirm texts, and takes no data variables. mapBindings fills slots from the id table, the
 * constructor passes the views to WifiPasswordBinding, and a single dirty flag records whether a
 * rebind is still pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.R;
import com.fendelia.server.ctslink.widget.XConstraintLayout;

public class WifiPasswordDialogBinding extends WifiPasswordBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 6 in layout order, with the root at 0.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.tv_text_error, 2);
    sViewsWithIds.put(R.id.wpv_password, 3);
    sViewsWithIds.put(R.id.v_divider, 4);
    sViewsWithIds.put(R.id.tv_cancel, 5);
    sViewsWithIds.put(R.id.tv_confirm, 6);
  }

  @NonNull
  public final XConstraintLayout rootLayout;

  public long mDirtyFlags = -1L;

  public WifiPasswordDialogBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 slots: the root plus six ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public WifiPasswordDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The cancel and confirm texts in slots 5 and 6 lead, then the error text (2), the title (1),
    // the divider (4) and the password view (3), which matches the superclass's parameter order.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[4]
        , (com.fendelia.server.ctslink.module.wifimanager.WifiPassWordView) bindings[3]
        );
    this.rootLayout = (com.fendelia.server.ctslink.widget.XConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Setting the flag to 1 makes hasPendingBindings true until the requested rebind runs.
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
    // Clearing to 0 is the only work, since no views depend on variables.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
