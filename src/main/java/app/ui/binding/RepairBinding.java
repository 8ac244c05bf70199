/*
 * Binds a layout with a warning icon, a title, a repair text, and stop and continue actions, none
 * of which receive bound values. Six slots are mapped from the root view and five go to the
 * superclass. The methods below only set and clear a single dirty bit.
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

import com.fendelia.server.ctslink.R;
import com.fendelia.server.ctslink.widget.XConstraintLayout;
import com.jalritec.ui.widget.CommonButton;

public class RepairBinding extends ButtonBaseBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 1 to 5. Slot 0 is the root, which the count of 6 passed to
        // mapBindings includes.
        sViewsWithIds.put(R.id.ic_warning, 1);
        sViewsWithIds.put(R.id.repair_title, 2);
        sViewsWithIds.put(R.id.perm_repair_text, 3);
        sViewsWithIds.put(R.id.action_stop, 4);
        sViewsWithIds.put(R.id.action_continue, 5);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final XConstraintLayout rootLayout;

    public RepairBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public RepairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in slot order 5, 4, 1, 3, 2. It starts with
        // action_continue in slot 5 as a CommonButton and ends with repair_title in slot 2;
        // ic_warning, slot 1, comes third.
        super(bindingComponent, root, 0
                , (CommonButton) bindings[5]
                , (TextView) bindings[4]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.rootLayout = (XConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is used, because there are no observed fields and setVariable stores
            // nothing.
            mDirtyFlags = 0x1L;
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
            mDirtyFlags = 0;
        }
    }
}
