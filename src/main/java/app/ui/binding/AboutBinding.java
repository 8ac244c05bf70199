/*
 * Binds the about-screen layout. A static table maps seventeen view ids to slots 1 to 17, and the
 * constructor resolves those views into an 18-slot array with the root in slot 0. It then hands
 * the views to the superclass. The layout has no variables or observed fields, so rebinding only
 * toggles a dirty flag: invalidateAll sets it and schedules a rebind, executeBindings clears it,
 * and hasPendingBindings reports whether it is still set.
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
import com.fendelia.server.ctslink.widget.XLinearLayout;

public class AboutBinding extends SettingsListBinding {

    @Nullable
    public static final IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 stays reserved for the root, so
     * the 17 ids fill slots 1 to 17.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    public final XConstraintLayout rootLayout;

    /**
     * Nonzero means a rebind is pending; the constructor's call to invalidateAll replaces this
     * starting value with 1.
     */
    public long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.iv_icon, 1);
        viewsWithIds.put(R.id.tv_pkg_name, 2);
        viewsWithIds.put(R.id.tv_pkg_version, 3);
        viewsWithIds.put(R.id.ll_contact_us, 4);
        viewsWithIds.put(R.id.view_line_1, 5);
        viewsWithIds.put(R.id.ll_use_agree, 6);
        viewsWithIds.put(R.id.tv_use_agree, 7);
        viewsWithIds.put(R.id.view_line_2, 8);
        viewsWithIds.put(R.id.ll_private_policy, 9);
        viewsWithIds.put(R.id.tv_privacy_policy, 10);
        viewsWithIds.put(R.id.view_line_3, 11);
        viewsWithIds.put(R.id.ll_use_setting, 12);
        viewsWithIds.put(R.id.tv_use_setting, 13);
        viewsWithIds.put(R.id.view_line_4, 14);
        viewsWithIds.put(R.id.ll_check_update, 15);
        viewsWithIds.put(R.id.tv_version, 16);
        viewsWithIds.put(R.id.view_line_5, 17);
    }

    public AboutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots: slot 0 for the root plus the 17 ids listed in viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includes, viewsWithIds));
    }

    public AboutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the superclass in its parameter order, not in slot order; for example
        // R.id.ll_check_update sits in slot 15 but is the first XLinearLayout argument. Each cast
        // throws ClassCastException if the layout's view type changes.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (XLinearLayout) bindings[15]
                , (XLinearLayout) bindings[4]
                , (XLinearLayout) bindings[9]
                , (XLinearLayout) bindings[6]
                , (XLinearLayout) bindings[12]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[10]
                , (TextView) bindings[7]
                , (TextView) bindings[13]
                , (TextView) bindings[16]
                , (View) bindings[5]
                , (View) bindings[8]
                , (View) bindings[11]
                , (View) bindings[14]
                , (View) bindings[17]
        );
        this.rootLayout = (XConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag used, and it is written under the same lock that
            // hasPendingBindings and executeBindings take.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
