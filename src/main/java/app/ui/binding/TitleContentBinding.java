/*
 * Holds an inflated layout of two text views, one linear layout and a root, with nothing to bind.
 * mapBindings fills a four-slot array from the id table. The long constructor gives slots 3, 2 and
 * 1 to the superclass, keeps slot 0 as rootLayout and ends with invalidateAll, starting the flag
 * cycle that executeBindings closes.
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
import com.fendelia.server.ctslink.widget.XConstraintLayout;
import com.fendelia.server.ctslink.widget.XLinearLayout;

public class TitleContentBinding extends EmptyBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        // splash_holder, in slot 3, is cast to XLinearLayout and passed first; slot 0 stays free
        // for the root.
        sViewsWithIds.put(R.id.splash_holder, 3);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until executeBindings() clears it.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final XConstraintLayout rootLayout;

    public TitleContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public TitleContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (XLinearLayout) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (XConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // After the root's inflation tag is cleared, setRootTag attaches this binding to root.
        this.setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is set, and any non-zero word keeps hasPendingBindings true until
                // executeBindings runs.
                this.mDirtyFlags = 0x1L;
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
                this.mDirtyFlags = 0x0L;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field id, so no field change triggers a rebind.
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

}
