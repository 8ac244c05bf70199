/*
 * Binds a stop/continue dialog layout that declares no variables, so its rebind pass only clears a
 * dirty flag. The ids for the title, the stop action and the continue action get slots 1 to 3.
 * mapBindings fills a four-slot array with the root at slot 0, and the array constructor hands the
 * three views to the superclass and marks the binding dirty.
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

public class PauseDialogBinding extends ButtonTextBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final XConstraintLayout mboundView0;

    public long mDirtyFlags = -1L;

    public PauseDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public PauseDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed by id name: action_continue (slot 3), action_stop (slot 2), then
        // stop_title (slot 1). A mismatch between a layout view's type and its cast throws
        // ClassCastException here.
        super(bindingComponent, root, 0, (CommonButton) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.mboundView0 = (XConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports that no observed field change needs a rebind, since the binding registers no
        // observables (local field count 0).
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing to bind; only clear the dirty flags
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    static {
        // View ids and their index in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stop_title, 1);
        sViewsWithIds.put(R.id.action_stop, 2);
        sViewsWithIds.put(R.id.action_continue, 3);
    }
}
