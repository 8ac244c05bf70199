/*
 * Concrete binding over a root-only layout: it extends ContainerLayoutBinding and passes the
 * XConstraintLayout root to it. With no variables, dirtyFlags, under the instance lock, just marks
 * whether a rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.widget.XConstraintLayout;

public class ToolbarLayoutBindingImpl extends ContainerLayoutBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    /**
     * There is no id map, and mapBindings is asked for a single slot, which holds the root.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = null;

    public long dirtyFlags;

    public ToolbarLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewIdMap));
    }

    public ToolbarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 must be an XConstraintLayout; ContainerLayoutBinding stores it as rootLayout.
        super(bindingComponent, root, 0, (XConstraintLayout) bindings[0]);
        dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Moves the flag from -1 to 1 and requests a rebind, which executeBindings answers by
        // setting it to 0.
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object abstractControlText, int id) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
