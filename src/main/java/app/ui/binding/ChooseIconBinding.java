/*
 * Binds a selectable icon item whose root is an XConstraintLayout: two image views found by id go
 * to IconPairBinding, and the root is kept as rootLayout. The only state is one dirtyFlags word
 * guarded by this object's lock. Nothing is bound, so executeBindings only resets it to zero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.R;
import com.fendelia.server.ctslink.widget.XConstraintLayout;

/**
 * 功能选中
 */
public class ChooseIconBinding extends IconPairBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.iv_icon, 1);
        viewIds.put(R.id.iv_choose, 2);
    }

    @NonNull
    public final XConstraintLayout rootLayout;

    public ChooseIconBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 for the root, 1 for iv_icon and 2 for iv_choose.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }

    public ChooseIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // iv_choose (slot 2) is passed before iv_icon (slot 1) to match the superclass parameter
        // order; both are ImageView, so a swap would still compile.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ImageView) bindings[1]);

        this.rootLayout = (XConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a rebind is still owed; once executeBindings has run the value
            // is 0 and this returns false.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            long dirtyFlagsLocal = 0;
            dirtyFlags = dirtyFlagsLocal;
        }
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

    public long dirtyFlags = 0xffffffffffffffffL;
}
