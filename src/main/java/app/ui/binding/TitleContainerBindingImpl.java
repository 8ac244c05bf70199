/*
 * Concrete binding for a layout with a back text and a frame container: the two views found by id
 * and an XLinearLayout root fill a three-slot array. The array is passed to ContentTitleBinding2
 * in that class's parameter order. No variables are bound, so dirtyFlags, guarded by the instance
 * lock, only records a pending rebind.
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
import com.fendelia.server.ctslink.widget.XFrameLayout;
import com.fendelia.server.ctslink.widget.XLinearLayout;

public class TitleContainerBindingImpl extends ContentTitleBinding2 {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.tv_back, 1);
        viewIdMap.put(R.id.fl_container, 2);
    }

    public long dirtyFlags;

    public TitleContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    public TitleContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order is the frame (slot 2), the root (slot 0), then the back text (slot 1);
        // a wrong cast throws when the binding is built.
        super(bindingComponent, root, 0, (XFrameLayout) bindings[2],
                (XLinearLayout) bindings[0], (TextView) bindings[1]);
        dirtyFlags = -1L;
        // Clears the tag on mContent, a superclass field, before setRootTag attaches this binding
        // to root.
        this.mContent.setTag(null);
        setRootTag(root);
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
            // Clearing the flag is the whole pass, so hasPendingBindings stays false until
            // invalidateAll runs again.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
