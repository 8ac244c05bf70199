/*
 * Binds the ad-setting item layout by mapping six view ids to fixed slots in a bindings array.
 * Those views go to the ItemBaseBinding constructor, and this class keeps the root XLinearLayout
 * itself. The public constructor calls mapBindings with seven slots: the root at index 0 plus ids
 * 1 to 6. The array constructor then clears the root tag, tags the root and calls invalidateAll to
 * schedule the first pass. No variables are bound, so executeBindings only clears the dirty flags,
 * and hasPendingBindings stays true from invalidateAll until that pass runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.R;
import com.fendelia.server.ctslink.widget.XLinearLayout;

public class AdSettingBinding extends ItemBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is the index in the bindings array where mapBindings stores the view with
        // that id; the casts in the array constructor read these same indexes, so the two must
        // change together.
        sViewsWithIds.put(R.id.ll_ad_switch, 1);
        sViewsWithIds.put(R.id.tv_setting_switch, 2);
        sViewsWithIds.put(R.id.iv_ad_setting_open, 3);
        sViewsWithIds.put(R.id.ll_ad_info, 4);
        sViewsWithIds.put(R.id.tv_ad_setting_line_1, 5);
        sViewsWithIds.put(R.id.tv_ad_setting_line_2, 6);
    }
    /**
     * Starts at -1 with all bits set; invalidateAll in the constructor replaces it with 0x1.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final XLinearLayout rootLayout;

    public AdSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public AdSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.fendelia.server.ctslink.widget.XLinearLayout) bindings[4]
            , (com.fendelia.server.ctslink.widget.XLinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (com.fendelia.server.ctslink.widget.XLinearLayout) bindings[0];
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
