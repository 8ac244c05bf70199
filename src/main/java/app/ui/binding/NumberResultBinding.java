/*
 * Binds a result layout under an XConstraintLayout root that shows a number with its unit and a
 * result text, plus an animation image and an ad container. Six views found by id go to
 * FrameBaseBinding, and the root is kept as rootLayout. The only mutable state is dirtyFlags: all
 * ones when fields initialise, 1 after the constructor's invalidateAll, and 0 once executeBindings
 * runs.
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

/**
 * 结果
 */
public class NumberResultBinding extends FrameBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.iv_anim, 1);
        viewIds.put(R.id.ll_number, 2);
        viewIds.put(R.id.tv_number, 3);
        viewIds.put(R.id.tv_unit, 4);
        viewIds.put(R.id.tv_result, 5);
        viewIds.put(R.id.ad_container, 6);
    }

    @NonNull
    public final XConstraintLayout rootLayout;

    public NumberResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus six ids at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIds));
    }

    public NumberResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matches the superclass, not the slot numbers: ad_container (slot 6) comes
        // first, and tv_result (slot 5) is passed before tv_unit (slot 4).
        super(bindingComponent, root, 0
                , (XFrameLayout) bindings[6]
                , (ImageView) bindings[1]
                , (XLinearLayout) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[4]);

        this.rootLayout = (XConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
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
            // Clears every flag; there are no expressions to evaluate, so no view changes.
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
        // Always false: this binding observes no fields, which matches the local field count of 0
        // passed to the superclass.
        return false;
    }

    public long dirtyFlags = 0xffffffffffffffffL;

}
