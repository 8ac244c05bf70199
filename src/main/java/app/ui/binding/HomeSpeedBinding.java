/*
 * Wraps an inflated layout of ten views found by id, with no binding variables. The short
 * constructor has mapBindings fill a ten-slot array. The long one passes every slot, root
 * included, to the superclass, so this class holds no view field of its own. Its dirty-flag word
 * is set to bit 0 by invalidateAll, read by hasPendingBindings and zeroed by executeBindings, each
 * time under the instance lock.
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
import com.fendelia.server.ctslink.widget.XFrameLayout;
import com.fendelia.server.ctslink.widget.XLinearLayout;

public class HomeSpeedBinding extends ListItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left for the root, so ids start at 1; fl_ads_container, in slot 9, becomes the
        // second superclass argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_ad_logo, 1);
        sViewsWithIds.put(R.id.tv_date, 2);
        sViewsWithIds.put(R.id.img_wifi_opt, 3);
        sViewsWithIds.put(R.id.img_security, 4);
        sViewsWithIds.put(R.id.img_speed, 5);
        sViewsWithIds.put(R.id.tv_wifi_opt, 6);
        sViewsWithIds.put(R.id.tv_sec, 7);
        sViewsWithIds.put(R.id.tv_speed, 8);
        sViewsWithIds.put(R.id.fl_ads_container, 9);
    }

    /**
     * Starts with every bit set, so a new binding reports pending work until executeBindings() clears it.
     */
    public long mDirtyFlags = -1L;

    public HomeSpeedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public HomeSpeedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the first argument and each of slots 0 to 9 appears once, so the superclass
        // receives every mapped view.
        super(bindingComponent, root, 0
            , (XConstraintLayout) bindings[0]
            , (XFrameLayout) bindings[9]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[3]
            , (XLinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            );
        // contentLayout comes from the superclass; its tag is cleared before setRootTag stores
        // this binding on root.
        this.contentLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites all flags with bit 0 alone, inside the lock that executeBindings() and
                // hasPendingBindings also take.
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
                // No view values are bound, so clearing the flags is the whole rebind.
                this.mDirtyFlags = 0x0L;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

}
