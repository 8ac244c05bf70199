/*
 * Concrete binding for a frame holding a content area and a holder layout: the two-argument
 * constructor maps the view tree into three slots, passes the content frame and the holder layout
 * to LinearBindingBase and keeps the root frame. Because no variable is bound, executeBindings
 * only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.R;
import com.fendelia.server.ctslink.widget.XFrameLayout;
import com.fendelia.server.ctslink.widget.XLinearLayout;

public class SplashBinding  extends LinearBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // binding slots of the views that carry an id
    static {
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.splash_holder, 2);
    }
    @NonNull
    public final XFrameLayout mboundView0;

    /**
     * Overwritten with 0x1 by invalidateAll at the end of construction.
     */
    public long mDirtyFlags = -1;

    public SplashBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root frame at 0, content_layout at 1 and splash_holder at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public SplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to XFrameLayout and slot 2 to XLinearLayout; a layout whose ids name
        // other view types makes these casts throw.
        super(bindingComponent, root, 0
            , (XFrameLayout) bindings[1]
            , (XLinearLayout) bindings[2]
            );
        this.mboundView0 = (XFrameLayout) bindings[0];
        // Clears the plain tag after mapping; setRootTag then attaches the binding itself to the
        // root.
        this.mboundView0.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

}
