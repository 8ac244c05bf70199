/*
 * Binds a permission screen layout that declares no data variables. The static table maps nine
 * view ids to slots 1–9, and mapBindings fills a ten-slot array whose slot 0 is the root; the
 * constructor hands the mapped views to ResultBaseBinding. The only state is dirtyFlags, read and
 * written under the object lock: invalidateAll sets it and schedules a rebind, executeBindings
 * clears it, and hasPendingBindings reads it.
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

public class AppPermissionBinding extends  ResultBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Each value is a slot in the mapBindings array. The largest is 9 (action_grant), which is
        // why the array size below is 10.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.img_close, 1);
        viewIdMap.put(R.id.title_text, 2);
        viewIdMap.put(R.id.text_desc, 3);
        viewIdMap.put(R.id.app_layout, 4);
        viewIdMap.put(R.id.app_icon, 5);
        viewIdMap.put(R.id.app_name, 6);
        viewIdMap.put(R.id.line_perm, 7);
        viewIdMap.put(R.id.app_permission, 8);
        viewIdMap.put(R.id.action_grant, 9);
    }
    @NonNull
    public final XConstraintLayout rootLayout;
    public long dirtyFlags;

    public AppPermissionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }

    public AppPermissionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter list, not slot order, so slot 9 (action_grant)
        // comes first. Swapping two TextView slots would still compile but would bind the wrong
        // views.
        super(bindingComponent, root, 0, (TextView) bindings[9], (ImageView) bindings[5], (XConstraintLayout) bindings[4],
                (TextView) bindings[6], (TextView) bindings[8], (ImageView) bindings[1], (View) bindings[7],
                (TextView) bindings[3], (TextView) bindings[2]);
        dirtyFlags = -1;
        this.rootLayout = (XConstraintLayout) bindings[0] ;
        // Clearing the root's layout tag, which mapBindings read, comes before setRootTag attaches
        // this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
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
