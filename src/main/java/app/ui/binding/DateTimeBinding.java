/*
 * Binds a date and time layout under an XFrameLayout root: two linear panels and the date and time
 * text views go to ClockScreenBinding, and the root is kept as rootLayout. Construction maps the
 * views, clears the root tag, registers this binding on the root and requests the first rebind.
 * After that, dirtyFlags records whether a rebind is pending, and executeBindings clears it
 * without changing any view.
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
import com.fendelia.server.ctslink.widget.XFrameLayout;
import com.fendelia.server.ctslink.widget.XLinearLayout;

public class DateTimeBinding extends ClockScreenBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.ll_date, 1);
        viewIds.put(R.id.ll_ad_logo, 2);
        viewIds.put(R.id.tv_date, 3);
        viewIds.put(R.id.tv_time, 4);
    }

    @NonNull
    public final XFrameLayout rootLayout;

    public DateTimeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, then ll_date, ll_ad_logo, tv_date and tv_time at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }

    public DateTimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ll_ad_logo (slot 2) comes before ll_date (slot 1) in the superclass call; both are
        // XLinearLayout, so a swap would still compile.
        super(bindingComponent, root, 0
                , (XLinearLayout) bindings[2]
                , (XLinearLayout) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[4]);

        this.rootLayout = (XFrameLayout) bindings[0];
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
            // Marks everything dirty with the single bit this binding uses; requestRebind then has
            // ViewDataBinding schedule a pass that later calls executeBindings.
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
