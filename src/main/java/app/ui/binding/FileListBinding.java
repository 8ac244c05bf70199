/*
 * Binds a list screen's layout to the view fields its base class holds. The constructor has
 * mapBindings collect the root and seven id-tagged views into one array, then passes them to the
 * superclass in that class's parameter order. After that it marks the binding dirty. The dirty
 * flags are the only mutable state and are guarded by the object's lock: invalidateAll sets them,
 * hasPendingBindings reads them and executeBindings clears them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.R;

public class FileListBinding extends RecyclerLinearBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_title, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.view_line, 4);
        sViewsWithIds.put(R.id.layout_bottom, 5);
        sViewsWithIds.put(R.id.tv_delete, 6);
        sViewsWithIds.put(R.id.tv_file_size, 7);
    }
    // views
    @NonNull
    public final com.fendelia.server.ctslink.widget.XFrameLayout mboundView0;

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll replaces the value.
     */
    public long mDirtyFlags = -1L;

    public FileListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 8 slots: the root at 0 plus the seven ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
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
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true until executeBindings runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // id 2 is the only variable this layout declares
            if (2 == variableId) {
                // The value must be a non-null Boolean, because it is cast and then unboxed.
                setEditMode((Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags and writes nothing to any view, so a rebind just marks the
            // binding clean.
            mDirtyFlags = 0;
        }
    }
    public FileListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are picked by slot, not in slot order. layout_bottom was put at 5, so
        // bindings[5] is passed as the first view.
        super(bindingComponent, root, 0
            , (com.fendelia.server.ctslink.widget.XLinearLayout) bindings[5]
            , (com.fendelia.server.ctslink.widget.XLinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            );
        mboundView0 = (com.fendelia.server.ctslink.widget.XFrameLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, so the rebind it requests sees a complete binding.
        invalidateAll();
    }

    public void setEditMode(boolean editMode) {
    }
}
