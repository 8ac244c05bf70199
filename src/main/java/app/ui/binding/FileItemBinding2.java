/*
 * Concrete binding for a file row with an icon, a name, a time-and-size text and a check box: the
 * two-argument constructor maps the row's views into five slots, passes four to the superclass and
 * keeps the root layout. With no variables bound, rebinding only clears the dirty flag set by
 * invalidateAll.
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

public class FileItemBinding2  extends ImageTextPairBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // binding slots of the views that carry an id
    static {
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_time_size, 3);
        sViewsWithIds.put(R.id.iv_check_box, 4);
    }
    @NonNull
    public final XConstraintLayout mboundView0;

    /**
     * -1 sets every bit until the constructor's invalidateAll replaces it with 0x1; a nonzero
     * value means a rebind is pending.
     */
    public long mDirtyFlags = -1;

    public FileItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: slot 0 holds the root XConstraintLayout and slots 1 to 4 hold the views
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FileItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The check box (slot 4) goes first and the icon (slot 1) second, matching the superclass
        // parameter order; swapping them would compile but put each ImageView in the other's
        // field.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (XConstraintLayout) bindings[0];
        // Clears the plain tag once mapping is done; setRootTag then records this binding on the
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
