/*
 * Binds a layout rooted in an XConstraintLayout whose five id'd child views (iv_back, tv_title,
 * recycler, fl_clean, tv_clean) are handed to ListPageBaseBinding. The one-argument constructor
 * has mapBindings collect the views into a six-slot array. The second constructor casts those
 * slots, keeps the root as mRoot and marks the binding dirty. No variables or observable fields
 * are declared, so a rebind only clears mDirtyFlags.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CleanHeaderBinding extends ListPageBaseBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, and each listed id gets the slot the constructor below reads, so the
        // count of 6 given to mapBindings is the largest slot plus one.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fendelia.server.ctslink.R.id.iv_back, 1);
        sViewsWithIds.put(com.fendelia.server.ctslink.R.id.tv_title, 2);
        sViewsWithIds.put(com.fendelia.server.ctslink.R.id.recycler, 3);
        sViewsWithIds.put(com.fendelia.server.ctslink.R.id.fl_clean, 4);
        sViewsWithIds.put(com.fendelia.server.ctslink.R.id.tv_clean, 5);
    }
    @NonNull
    public final com.fendelia.server.ctslink.widget.XConstraintLayout mRoot;

    public CleanHeaderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public CleanHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the base constructor's parameter order, not slot order: slot 4 comes first
        // and slot 2 last. A view whose class differs from its cast fails with ClassCastException.
        super(bindingComponent, root, 0
            , (com.fendelia.server.ctslink.widget.XFrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mRoot = (com.fendelia.server.ctslink.widget.XConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the all-ones starting value of mDirtyFlags is
        // replaced by 0x1 before the first rebind is scheduled.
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
        switch (localFieldId) {
        }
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
