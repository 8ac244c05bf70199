/*
 * Binds a layout rooted in an XFrameLayout that holds seven id'd views, among them three
 * ImageViews, a ProgressBar and three TextViews. The first constructor maps the layout into an
 * eight-slot array. The second constructor passes slots 1 to 7 to ImageTextBaseBinding, keeps slot
 * 0 as mRoot and schedules a rebind. With no variables or observable fields, executeBindings only
 * clears mDirtyFlags.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ResultStateBinding extends ImageTextBaseBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root is slot 0 and the ids take slots 1 to 7, which is why mapBindings is asked for
        // 8 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fendelia.server.ctslink.R.id.iv_icon, 1);
        sViewsWithIds.put(com.fendelia.server.ctslink.R.id.tv_title, 2);
        sViewsWithIds.put(com.fendelia.server.ctslink.R.id.iv_tips, 3);
        sViewsWithIds.put(com.fendelia.server.ctslink.R.id.progress, 4);
        sViewsWithIds.put(com.fendelia.server.ctslink.R.id.tv_number, 5);
        sViewsWithIds.put(com.fendelia.server.ctslink.R.id.iv_state, 6);
        sViewsWithIds.put(com.fendelia.server.ctslink.R.id.tv_not_found, 7);
    }
    @NonNull
    public final com.fendelia.server.ctslink.widget.XFrameLayout mRoot;

    public ResultStateBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ResultStateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows ImageTextBaseBinding's parameters: slot 1, then 6, 3, 4, 7, 5 and 2. A
        // cast throws ClassCastException if the layout's view classes change.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mRoot = (com.fendelia.server.ctslink.widget.XFrameLayout) bindings[0];
        // The root's view tag is cleared before setRootTag stores this binding on root, so the
        // view can later be mapped back to its binding.
        this.mRoot.setTag(null);
        setRootTag(root);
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
            // The 0x1 set by invalidateAll keeps this true until executeBindings runs.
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
