/*
 * Binds a layout whose only collected view is the root frame: with no id table, mapBindings fills
 * a single slot from the root's binding tag, and the array constructor passes that frame to
 * FrameBinding2. Nothing is bound from data, so the flag that invalidateAll sets is simply cleared
 * by the next executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.widget.XFrameLayout;

public class SimpleFrameBinding extends FrameBinding2 {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    /**
     * Null because no view is looked up by id; only slot 0 is needed.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = -1L;

    public SimpleFrameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View landingView) {
        this(bindingComponent, landingView, ViewDataBinding.mapBindings(bindingComponent, landingView, 1, sIncludes, sViewsWithIds));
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    public SimpleFrameBinding(DataBindingComponent bindingComponent, View landingView, Object[] views) {
        super(bindingComponent, landingView, 0, (XFrameLayout) views[0]);
        // Clears the tag on the superclass's adContainer view, then attaches this binding to the
        // root.
        this.adContainer.setTag(null);
        setRootTag(landingView);
        invalidateAll();
    }

}
