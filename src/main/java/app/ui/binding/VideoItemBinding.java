/*
 * Binds a video item layout of five id-tagged views under a linear-layout root: three image views,
 * one plain view and one text view. mapBindings fills a six-slot array, and the constructor passes
 * the child views to the superclass in its parameter order. The dirty flags, guarded by the
 * object's lock, are set by invalidateAll, read by hasPendingBindings and cleared by
 * executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.R;

public class VideoItemBinding extends ImageBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // iv_cover through tv_title take slots 1 to 5, leaving slot 0 for the root.
        sViewsWithIds.put(R.id.iv_cover, 1);
        sViewsWithIds.put(R.id.iv_shape, 2);
        sViewsWithIds.put(R.id.iv_check_box, 3);
        sViewsWithIds.put(R.id.iv_video, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
    }
    // views
    @NonNull
    public final com.fendelia.server.ctslink.widget.XLinearLayout mboundView0;

    /**
     * Every bit is set at first, so the binding is pending before invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public VideoItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 6 slots: the root and five ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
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
        // Accepts any id without storing a value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags. No view changes.
            mDirtyFlags = 0;
        }
    }
    public VideoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Not in slot order: iv_check_box from slot 3 comes first, then iv_cover from 1, iv_shape
        // from 2, iv_video from 4 and tv_title from 5.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        mboundView0 = (com.fendelia.server.ctslink.widget.XLinearLayout) bindings[0];
        // Clears the root's plain tag once mapping is done.
        mboundView0.setTag(null);
        setRootTag(root);
        // Called after all fields are set, so the rebind it schedules finds them in place.
        invalidateAll();
    }

}
