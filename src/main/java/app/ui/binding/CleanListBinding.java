/*
 * Binds a list layout that embeds an included title layout. Slot 1 holds the nested
 * BaseIconTextBinding and slots 2–12 hold the mapped views, and all of them go to
 * ScanResultBinding. Every lifecycle step reaches the nested binding: pending checks,
 * invalidation, the lifecycle owner and execution are all forwarded to it. Its property changes
 * set bit 0x1 of dirtyFlags, while invalidateAll uses bit 0x2.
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
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.fendelia.server.ctslink.R;
import com.fendelia.server.ctslink.widget.XConstraintLayout;
import com.fendelia.server.ctslink.widget.XFrameLayout;
import com.fendelia.server.ctslink.widget.XLinearLayout;

public class CleanListBinding extends ScanResultBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Size 13 matches the mapBindings array. setIncludes(0, ...) places the include under the
        // root view in slot 0 and puts its binding in slot 1, which is why viewIdMap starts at 2.
        includedLayouts =  new ViewDataBinding.IncludedLayouts(13);
        includedLayouts.setIncludes(0,
            new String[] {"lbesec_title_white_layout"},
            new int[] {1},
            new int[] {R.layout.lbesec_title_white_layout});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_bg, 2);
        viewIdMap.put(R.id.lottie_anim, 3);
        viewIdMap.put(R.id.tv_number, 4);
        viewIdMap.put(R.id.ll_content_center, 5);
        viewIdMap.put(R.id.tv_number_center, 6);
        viewIdMap.put(R.id.tv_number_center_extra, 7);
        viewIdMap.put(R.id.ll_bg_empty, 8);
        viewIdMap.put(R.id.bottom_parent, 9);
        viewIdMap.put(R.id.tv_all_selected, 10);
        viewIdMap.put(R.id.recycler, 11);
        viewIdMap.put(R.id.tv_clean, 12);
    }
    @NonNull
    public final XConstraintLayout rootLayout3;
    public long dirtyFlags;

    public CleanListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewIdMap));
    }

    public CleanListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because one observable is tracked: the included binding at local
        // field 0.
        super(bindingComponent, root, 1, (XFrameLayout) bindings[9], (BaseIconTextBinding) bindings[1],
                (ImageView) bindings[2], (XLinearLayout) bindings[8], (XLinearLayout) bindings[5],
                (LottieAnimationView) bindings[3], (RecyclerView) bindings[11], (TextView) bindings[10],
                (TextView) bindings[12], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[7]);
        dirtyFlags = -1;
        // Registers the nested binding as local field 0 so that its changes reach onFieldChange.
        // It must run after super, because inTitleLayout is only available once the superclass
        // constructor has run.
        setContainedBinding(inTitleLayout);
        this.rootLayout3 = (XConstraintLayout) bindings[0] ;
        this.rootLayout3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Checked outside the lock. A parent with clear flags still reports pending work if the
        // included title binding has some.
        if (inTitleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full invalidation, kept separate from bit 0x1, which records
            // included-layout changes.
            dirtyFlags = 2L;
        }
        inTitleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwarded so that the nested binding observes LiveData with the same owner as the
        // parent.
        inTitleLayout.setLifecycleOwner(owner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeIncludeLayout((BaseIconTextBinding) object, fieldId);
    }

    /**
     * A listener for changes in the nested layout lbesec_title_white_layout
     * @return True if the listener target has changed.
     */
    public final boolean onChangeIncludeLayout(BaseIconTextBinding object, int fieldId) {
        // field id 0 stands for any property of the included binding
        if (fieldId == 0) {
            // Example: after invalidateAll the flags are 2; a title change ORs in 1 to give 3, and
            // the next executeBindings resets them to 0. Returning true makes the library request
            // a rebind.
            synchronized (this) {
                    dirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Runs the nested binding's pending bindings in the same pass, so the title updates
        // together with the parent.
        ViewDataBinding.executeBindingsOn(inTitleLayout);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
}
