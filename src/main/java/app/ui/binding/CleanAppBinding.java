/*
 * Binds a layout with an icon, app name, description, action button and close button, and no data
 * variables. The five mapped views go to ButtonImagesBinding, and this class keeps the root
 * XConstraintLayout itself. Rebinding only toggles dirtyFlags: invalidateAll marks it and posts a
 * rebind, and executeBindings clears it.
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
import com.jalritec.ui.widget.CommonButton;

public class CleanAppBinding extends ButtonImagesBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.clean_icon, 1);
        viewIdMap.put(R.id.text_app_name, 2);
        viewIdMap.put(R.id.text_desc, 3);
        viewIdMap.put(R.id.action_use, 4);
        viewIdMap.put(R.id.dialog_close, 5);
    }
    @NonNull
    public final XConstraintLayout rootLayout;
    public long dirtyFlags;

    public CleanAppBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and puts each view whose id appears in viewIdMap into
        // its mapped slot. Six slots cover slot 0 plus ids 1–5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    public CleanAppBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Following the superclass parameter list, the CommonButton from slot 4 goes first and
        // slot 5 (dialog_close) goes third. A mismatched cast throws ClassCastException during
        // construction.
        super(bindingComponent, root, 0, (CommonButton) bindings[4], (ImageView) bindings[1], (ImageView) bindings[5],
                (TextView) bindings[2], (TextView) bindings[3]);
        dirtyFlags = -1;
        this.rootLayout = (XConstraintLayout) bindings[0] ;
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                // Any nonzero value counts as pending, including the -1 set before invalidateAll
                // runs.
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
