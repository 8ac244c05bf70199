/*
 * Binds a popup layout whose root is a HollowLayout, handing the close icon, the Lottie animation
 * view, the root and the top background view to HollowBinding. mapBindings fills four slots: the
 * root at 0 and the three id-mapped views at 1 to 3. This class keeps no root field of its own.
 * Instead it clears the tag on hollowLayout, tags the root and calls invalidateAll. With no
 * variables, executeBindings only clears mDirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.R;

public class LottiePopupBinding extends HollowBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bg, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.lottie_anim, 3);
    }
    public long mDirtyFlags = -1L;

    public LottiePopupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LottiePopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass argument order is close icon (2), animation (3), root (0), top background
        // (1), which differs from the id order in sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (com.fendelia.server.ctslink.module.home.widget.HollowLayout) bindings[0]
            , (android.view.View) bindings[1]
            );
        this.hollowLayout.setTag(null);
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
            mDirtyFlags = 0;
        }
    }
}
