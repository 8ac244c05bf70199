/*
 * Binds a layout with an image view, two text views and two Lottie animation views under an
 * XConstraintLayout root. mapBindings fills a 6-slot array that the second constructor casts for
 * LottieBaseBinding. mDirtyFlags tracks whether a rebind is pending.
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

import com.airbnb.lottie.LottieAnimationView;
import com.fendelia.server.ctslink.R;
import com.fendelia.server.ctslink.widget.XConstraintLayout;

public class FunctionPageBinding extends LottieBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each child id gets a bindings index from 1 to 5, leaving index 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ic_back, 1);
        sViewsWithIds.put(R.id.func_title, 2);
        sViewsWithIds.put(R.id.func_anim, 3);
        sViewsWithIds.put(R.id.func2_anim, 4);
        sViewsWithIds.put(R.id.func_desc, 5);
    }
    // views
    @NonNull
    public final XConstraintLayout rootLayout;

    public FunctionPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
        }
        public FunctionPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Slots go to the superclass in the order 4, 3, 5, 2, 1. Swapping two arguments of the
            // same type would still compile but would bind the wrong views.
            super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[4]
            , (LottieAnimationView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            );
        this.rootLayout = (com.fendelia.server.ctslink.widget.XConstraintLayout) bindings[0];
        // The root tag is cleared before setRootTag stores this binding on root.
        this.rootLayout.setTag(null);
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
            // The check runs under the same lock that invalidateAll and executeBindings use when
            // they write the flags.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the flags only and sets no view values, so the next hasPendingBindings call
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
