/*
 * Binds a layout with a Lottie animation, two XLinearLayout rows and three text views under an
 * XConstraintLayout root. mapBindings fills a 7-slot array, and the second constructor casts the
 * slots for TextRowBinding. mDirtyFlags holds the pending-rebind state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fendelia.server.ctslink.R;
import com.fendelia.server.ctslink.widget.XConstraintLayout;
import com.fendelia.server.ctslink.widget.XLinearLayout;

public class FileStateBinding extends TextRowBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each child view id to a bindings index from 1 to 6; index 0 belongs to the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.la_anim_view, 1);
        sViewsWithIds.put(R.id.ll_file_size, 2);
        sViewsWithIds.put(R.id.tv_file_size, 3);
        sViewsWithIds.put(R.id.tv_file_size_unit, 4);
        sViewsWithIds.put(R.id.ll_file_state, 5);
        sViewsWithIds.put(R.id.tv_file_state, 6);
    }
    // views
    @NonNull
    public final XConstraintLayout rootLayout;

    public FileStateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
            // 7 slots: the root at index 0 plus the six mapped views.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
        }
        public FileStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Both XLinearLayout slots, 2 and 5, are passed before the three TextView slots 3, 4
            // and 6, following the superclass parameter order.
            super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[1]
            , (XLinearLayout) bindings[2]
            , (XLinearLayout) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            );
        this.rootLayout = (com.fendelia.server.ctslink.widget.XConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll comes last, so the dirty flag is set only after every field, rootLayout
        // included, has been assigned.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than OR-ing into them, so after the all-ones start
                // value only bit 0x1 is left set.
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
        // Returns true for any id; the value is not stored anywhere.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
