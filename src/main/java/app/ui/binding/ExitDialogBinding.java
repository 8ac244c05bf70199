/*
 * Binds a dialog layout with a description text and an exit button, and holds no variables, so
 * rebinding only clears a dirty flag. The static block gives the two view ids slots 1 and 2.
 * mapBindings fills a three-slot array with the root at slot 0, and the array constructor passes
 * the button and text to the superclass before marking everything dirty.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.R;
import com.fendelia.server.ctslink.widget.XConstraintLayout;
import com.jalritec.ui.widget.CommonButton;

public class ExitDialogBinding extends ButtonTextBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final XConstraintLayout mboundView0;

    public long mDirtyFlags = -1L;

    public ExitDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ExitDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow id names alphabetically, so action_exit from slot 2 goes before
        // text_desc from slot 1.
        super(bindingComponent, root, 0, (CommonButton) bindings[2], (TextView) bindings[1]);
        this.mboundView0 = (XConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id without storing the value, since executeBindings reads none.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing to bind; only clear the dirty flags
        synchronized (this) {
            // Only this write sets the flag to 0, so hasPendingBindings stays true from
            // construction until the first pass.
            mDirtyFlags = 0;
        }
    }

    static {
        // View ids and their index in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_desc, 1);
        sViewsWithIds.put(R.id.action_exit, 2);
    }
}
