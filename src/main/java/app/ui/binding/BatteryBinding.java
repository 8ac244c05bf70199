/*
 * Binding for a thirteen-view layout that binds no variables. The public constructor scans the
 * root view with mapBindings into a 13-slot array, placing each view listed in the id table at its
 * slot. The array constructor casts those slots to the view types BaseProgressBinding takes and
 * keeps slot 0 as rootLayout. The dirty flags only record whether a pass is pending: invalidateAll
 * sets them and requests a rebind, and executeBindings clears them without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.R;
import com.fendelia.server.ctslink.widget.XConstraintLayout;

public class BatteryBinding extends BaseProgressBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers start at 1 because slot 0 holds the root; the highest slot, 12, is why
        // mapBindings is asked for 13 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_top, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.cl_top, 3);
        sViewsWithIds.put(R.id.iv_anim, 4);
        sViewsWithIds.put(R.id.flipper, 5);
        sViewsWithIds.put(R.id.iv_flag_1, 6);
        sViewsWithIds.put(R.id.iv_flag_2, 7);
        sViewsWithIds.put(R.id.battery_icon, 8);
        sViewsWithIds.put(R.id.iv_complete, 9);
        sViewsWithIds.put(R.id.tv_percent, 10);
        sViewsWithIds.put(R.id.tv_content, 11);
        sViewsWithIds.put(R.id.pb_cool_down, 12);
    }

    @NonNull
    public final XConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public BatteryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, sIncludedLayouts, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that invalidateAll and executeBindings write under.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as handled without storing anything.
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

    public BatteryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the order of the parameter list, not slot order: battery_icon at slot 8 is
        // passed first and ll_top at slot 1 ninth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (com.fendelia.server.ctslink.widget.XConstraintLayout) bindings[3]
            , (android.widget.ViewFlipper) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.fendelia.server.ctslink.widget.XLinearLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
        );
        this.rootLayout = (com.fendelia.server.ctslink.widget.XConstraintLayout) bindings[0];
        // Clears the tag that data binding set on the root layout; setRootTag then attaches this
        // binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which clears the pending flag.
        invalidateAll();
    }


}
