/*
 * Wraps an inflated layout whose views are found by id and handed to the superclass, with no
 * binding variables to apply. The short constructor has mapBindings fill a seven-slot array from
 * sViewsWithIds. The long one passes slots 1 to 6 upward, keeps slot 0 as rootLayout and ends with
 * invalidateAll. The dirty-flag word, guarded by the instance lock, links invalidateAll,
 * hasPendingBindings and executeBindings, and a rebind only clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.R;
import com.fendelia.server.ctslink.widget.XConstraintLayout;

public class EquipItemBinding extends GuidelineTextBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the array that mapBindings returns, and slot 0 is held for
        // the root; equip_desc, for example, lands in slot 3 and is passed as the first TextView
        // argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.equip_icon, 1);
        sViewsWithIds.put(R.id.equip_name, 2);
        sViewsWithIds.put(R.id.equip_desc, 3);
        sViewsWithIds.put(R.id.info_gl, 4);
        sViewsWithIds.put(R.id.info_ip, 5);
        sViewsWithIds.put(R.id.info_mac, 6);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until executeBindings() clears it.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final XConstraintLayout rootLayout;

    public EquipItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is the root plus the six ids above; the count must exceed every slot in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public EquipItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (Guideline) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.rootLayout = (XConstraintLayout) bindings[0];
        // Clears the tag the root was inflated with; setRootTag then stores this binding on root
        // so it can be looked up from the view.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites all flags with bit 0 under the lock that hasPendingBindings and executeBindings()
                // share.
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
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

}
