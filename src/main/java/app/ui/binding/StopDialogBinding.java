/*
 * Binds a layout of a CommonButton and two text views under an XConstraintLayout root. mapBindings
 * fills a 4-slot array, and the second constructor casts slots 3, 2 and 1 for ButtonTitleBinding.
 * mDirtyFlags tracks pending rebinds.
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
import com.jalritec.ui.widget.CommonButton;

public class StopDialogBinding extends ButtonTitleBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each child view id to a bindings index from 1 to 3; the root takes index 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stop_title, 1);
        sViewsWithIds.put(R.id.action_stop, 2);
        sViewsWithIds.put(R.id.action_continue, 3);
    }
    // views
    @NonNull
    public final XConstraintLayout rootLayout;

    public StopDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
            // 4 is the array length: the root plus the three mapped views.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
        }
        public StopDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // action_continue at slot 3 must be a CommonButton and action_stop at slot 2 a
            // TextView, or these casts throw ClassCastException.
            super(bindingComponent, root, 0
            , (CommonButton) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (com.fendelia.server.ctslink.widget.XConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x1 set and requests a rebind once the constructor has assigned every
        // field.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Read under the lock shared with invalidateAll and executeBindings.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never marks the binding dirty, since no local fields are observed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
