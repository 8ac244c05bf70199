/*
 * Binds a layout rooted in an XConstraintLayout that includes another layout as a nested
 * BaseIconTextBinding, plus eleven id'd views. mapBindings fills 13 slots, with the nested binding
 * landing in slot 1. The constructor hands the slots to MainPageBinding and registers the nested
 * binding as local field 0. Invalidation, pending-binding checks, the lifecycle owner and
 * execution are all forwarded to inTitleLayout, and a whole-object change in it sets bit 0x1 here.
 * executeBindings clears this binding's flags and then runs the nested binding.
 */
package app.ui.binding;

import com.fendelia.server.ctslink.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ScanResultBinding3 extends MainPageBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include is declared on slot 0, the root, and its binding is stored in slot 1 from
        // layout lbesec_title_white_layout; the size 13 matches the slot count given to
        // mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"lbesec_title_white_layout"},
            new int[] {1},
            new int[] {R.layout.lbesec_title_white_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fendelia.server.ctslink.R.id.lottie_anim, 2);
        sViewsWithIds.put(com.fendelia.server.ctslink.R.id.iv_img, 3);
        sViewsWithIds.put(com.fendelia.server.ctslink.R.id.ll_content, 4);
        sViewsWithIds.put(com.fendelia.server.ctslink.R.id.tv_number, 5);
        sViewsWithIds.put(com.fendelia.server.ctslink.R.id.tv_unit, 6);
        sViewsWithIds.put(com.fendelia.server.ctslink.R.id.tv_scan_file, 7);
        sViewsWithIds.put(com.fendelia.server.ctslink.R.id.tv_clean_file, 8);
        sViewsWithIds.put(com.fendelia.server.ctslink.R.id.bottom_parent, 9);
        sViewsWithIds.put(com.fendelia.server.ctslink.R.id.recycler, 10);
        sViewsWithIds.put(com.fendelia.server.ctslink.R.id.tv_clean, 11);
        sViewsWithIds.put(com.fendelia.server.ctslink.R.id.ad_container, 12);
    }
    @NonNull
    public final com.fendelia.server.ctslink.widget.XConstraintLayout mRoot;

    public ScanResultBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ScanResultBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the field that setContainedBinding fills. Slot 1
        // arrives already as a BaseIconTextBinding rather than as a view.
        super(bindingComponent, root, 1
            , (com.fendelia.server.ctslink.widget.XFrameLayout) bindings[12]
            , (com.fendelia.server.ctslink.widget.XLinearLayout) bindings[9]
            , (app.ui.binding.BaseIconTextBinding) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.fendelia.server.ctslink.widget.XLinearLayout) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Registers inTitleLayout as local field 0 so its changes reach onFieldChange. The base
        // constructor must already have set inTitleLayout.
        setContainedBinding(this.inTitleLayout);
        this.mRoot = (com.fendelia.server.ctslink.widget.XConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind bit, and 0x1 records a change in inTitleLayout.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the nested binding too means the next executeBindings pass refreshes it as
        // well.
        inTitleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending while the nested binding is pending, even after the
        // parent's own flags are cleared.
        if (inTitleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the nested binding attached to the same lifecycle owner as this one.
        inTitleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the nested binding, is registered; any other id falls
                // through to false.
                return onChangeModel((app.ui.binding.BaseIconTextBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(app.ui.binding.BaseIconTextBinding ModelVar, int fieldId) {
        switch (fieldId) {
            // Field id 0 signals a change of the whole observed object. It sets bit 0x1 and
            // returns true so a rebind is requested; other field ids return false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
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
        // This runs after the flags are cleared, so the nested binding's pending updates are
        // executed within the same pass.
        executeBindingsOn(inTitleLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
