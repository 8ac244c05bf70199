/*
 * Binds a small layout holding a title text and one plain view under a constraint-layout root.
 * mapBindings fills a three-slot array, and the constructor passes the two child views to the
 * superclass. The dirty flags, guarded by the object's lock, are set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.R;

public class TitleHolderBinding extends TextViewBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // tv_title takes slot 1 and view_holder takes slot 2. Slot 0 is the root.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.view_holder, 2);
    }
    // views
    @NonNull
    public final com.fendelia.server.ctslink.widget.XConstraintLayout mboundView0;

    /**
     * Every bit is set at first, so a rebind is pending from construction.
     */
    public long mDirtyFlags = -1L;

    public TitleHolderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 3 slots: the root plus the two ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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
            mDirtyFlags = 0x1L;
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
        // Any id is reported as accepted, though nothing is stored.
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a rebind does here.
            mDirtyFlags = 0;
        }
    }
    public TitleHolderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the text view from slot 1, then the view from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        mboundView0 = (com.fendelia.server.ctslink.widget.XConstraintLayout) bindings[0];
        // Clears the root's plain tag once mapping has read it.
        mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the requested rebind meets a finished object.
        invalidateAll();
    }

}
