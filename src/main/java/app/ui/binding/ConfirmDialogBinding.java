/*
 * Binds a confirm dialog layout with title, description, divider, cancel and confirm views, and no
 * data variables. The views are found through viewIdMap and passed to TextQuadBinding, while the
 * root XConstraintLayout stays in this class. dirtyFlags, guarded by the object lock, records
 * whether a rebind is due; invalidateAll sets it and executeBindings clears it.
 */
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

public class ConfirmDialogBinding extends TextQuadBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_title, 1);
        viewIdMap.put(R.id.tv_des, 2);
        viewIdMap.put(R.id.v_divider, 3);
        viewIdMap.put(R.id.tv_cancel, 4);
        viewIdMap.put(R.id.tv_confirm, 5);
    }
    @NonNull
    public final XConstraintLayout rootLayout;
    public long dirtyFlags;

    public ConfirmDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: slot 0 for the root, plus ids 1–5 from the table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    public ConfirmDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as 4, 5, 2, 1, 3 (cancel, confirm, description, title, divider) in the
        // order the superclass constructor declares them. Four are TextViews, so an ordering
        // mistake compiles without error.
        super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[2],
                (TextView) bindings[1], (View) bindings[3]);
        dirtyFlags = -1;
        this.rootLayout = (XConstraintLayout) bindings[0] ;
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Called after the flag is set and outside the lock, so the scheduled pass sees the dirty
        // state.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
