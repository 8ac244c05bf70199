/*
 * Binds a selectable list row: mapBindings gathers the root layout and four views found by id into
 * a five-slot array, and the array constructor passes slots 1 to 4 to ItemLayoutBinding in its own
 * parameter order. No expressions are bound, so setVariable stores nothing and executeBindings
 * only clears mDirtyFlags, which invalidateAll had set to 1.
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

public class ItemChooseBinding extends ItemLayoutBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.iv_choose, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_size, 4);
    }

    public @NonNull
    final XConstraintLayout mboundView0;

    public long mDirtyFlags = -1L;

    public ItemChooseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View landingView) {
        this(bindingComponent, landingView, ViewDataBinding.mapBindings(bindingComponent, landingView, 5, sIncludes, sViewsWithIds));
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
        // Returns true for every id without storing the value; nothing in executeBindings reads a
        // variable.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is all a pass does; afterwards hasPendingBindings returns false.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    public ItemChooseBinding(DataBindingComponent bindingComponent, View landingView, Object[] views) {
        // Superclass order is iv_choose, iv_icon, tv_size, tv_title, that is slots 2, 1, 4, 3; the
        // root in slot 0 is kept here as mboundView0.
        super(bindingComponent, landingView, 0, (ImageView) views[2], (ImageView) views[1], (TextView) views[4], (TextView) views[3]);
        this.mboundView0 = (XConstraintLayout) views[0];
        this.mboundView0.setTag(null);
        setRootTag(landingView);
        invalidateAll();
    }

}
