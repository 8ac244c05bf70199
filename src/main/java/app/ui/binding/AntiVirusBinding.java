/*
 * Binds the anti-virus screen layout: the public constructor collects its views into an array by
 * position, and the second constructor hands five of them to ListBaseBinding and keeps the root as
 * rootLayout. A single dirtyFlags word tracks whether a rebind is pending. invalidateAll sets it
 * and schedules a rebind, and executeBindings clears it without touching any view.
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
import androidx.recyclerview.widget.RecyclerView;

import com.fendelia.server.ctslink.R;
import com.fendelia.server.ctslink.widget.XConstraintLayout;
import com.jalritec.ui.widget.CommonButton;

/**
 * 病毒检测
 */
public class AntiVirusBinding extends ListBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Each id maps to its slot in the bindings array, and slot 0 is the root. Five ids use
        // slots 1 to 5, so mapBindings is asked for six entries.
        viewIds.put(R.id.iv_header_icon, 1);
        viewIds.put(R.id.tv_anti_virus_count, 2);
        viewIds.put(R.id.avc_suff, 3);
        viewIds.put(R.id.recycler_view, 4);
        viewIds.put(R.id.tv_action_but, 5);
    }

    @NonNull
    public final XConstraintLayout rootLayout;

    public AntiVirusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }

    public AntiVirusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: bindings[3] (avc_suff)
        // comes first, and bindings[5] (tv_action_but) is cast to CommonButton. A slot holding
        // another view type throws ClassCastException here.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
                , (RecyclerView) bindings[4]
                , (CommonButton) bindings[5]
                , (TextView) bindings[2]);

        this.rootLayout = (XConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // This runs after the field initializer, so the all-ones starting value of dirtyFlags
        // becomes 1 and a first rebind is requested.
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
