/*
 * Concrete binding for a screen with a back icon, a title, an animation, a description and a stop
 * button: the two-argument constructor maps the view tree into six slots, hands five to the
 * superclass and keeps the root. No variables or observables are bound, so a rebind does nothing
 * beyond clearing the dirty flag that invalidateAll sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fendelia.server.ctslink.R;
import com.fendelia.server.ctslink.widget.XConstraintLayout;

public class DefenceBinding  extends ScanAnimBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // binding slots of the views that carry an id
    static {
        sViewsWithIds.put(R.id.ic_back, 1);
        sViewsWithIds.put(R.id.func_title, 2);
        sViewsWithIds.put(R.id.defence_anim, 3);
        sViewsWithIds.put(R.id.func_desc, 4);
        sViewsWithIds.put(R.id.defense_stop_btn, 5);
    }
    @NonNull
    public final XConstraintLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll then sets it to 0x1, and
     * executeBindings sets it back to 0.
     */
    public long mDirtyFlags = -1;

    public DefenceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are slot 0 for the root plus the five ids in sViewsWithIds; mapBindings fills
        // each slot with the view whose id maps to it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public DefenceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass in the order 3, 5, 4, 2, 1, so each cast must match its table
        // entry: defence_anim at slot 3 must be a LottieAnimationView and defense_stop_btn at slot
        // 5 a Button.
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[3]
            , (Button) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            );
        this.mboundView0 = (XConstraintLayout) bindings[0];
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
        // Accepts every variable id without storing anything, so setting a variable never changes
        // what the views show.
        boolean variableSet = true;
        return variableSet;
    }

}
