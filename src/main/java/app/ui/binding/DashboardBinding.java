/*
 * Wires a thirteen-view layout into a binding that has no variables or expressions, so each rebind
 * only clears a dirty flag. The static block maps each view id to a slot. mapBindings fills a
 * 14-slot array from the root using that map, and the array constructor casts the slots and hands
 * them to the superclass. invalidateAll marks the binding dirty and asks for a rebind,
 * executeBindings clears the mark, and hasPendingBindings reports it, all under the binding's own
 * monitor.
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

public class DashboardBinding extends ShortcutPanelBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final XLinearLayout mboundView0;

    /**
     * Starts with every bit set, so it reads as pending before the constructor's invalidateAll
     * replaces it with 1.
     */
    public long mDirtyFlags = -1L;

    public DashboardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root and slots 1 to 13 follow sViewsWithIds, which is why the array size
        // is 14. An id absent from the layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public DashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the views ordered by id name rather than by slot. For example,
        // content_layout from slot 5 comes first and tv_wifi_opt from slot 10 comes last. A view
        // of another type in a slot fails its cast here.
        super(bindingComponent, root, 0, (XConstraintLayout) bindings[5], (XFrameLayout) bindings[13], (ImageView) bindings[8], (ImageView) bindings[9], (ImageView) bindings[7], (XFrameLayout) bindings[6], (XLinearLayout) bindings[1], (TextView) bindings[2], (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[10]);
        this.mboundView0 = (XLinearLayout) bindings[0];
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
        // requestRebind runs after the lock is released, so scheduling never happens while this
        // binding's monitor is held.
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            mDirtyFlags = 0;
        }
    }

    static {
        // View ids and their index in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_ad_logo, 1);
        sViewsWithIds.put(R.id.tv_date, 2);
        sViewsWithIds.put(R.id.tv_week, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.content_layout, 5);
        sViewsWithIds.put(R.id.little_ad_container, 6);
        sViewsWithIds.put(R.id.img_wifi_opt, 7);
        sViewsWithIds.put(R.id.img_security, 8);
        sViewsWithIds.put(R.id.img_speed, 9);
        sViewsWithIds.put(R.id.tv_wifi_opt, 10);
        sViewsWithIds.put(R.id.tv_sec, 11);
        sViewsWithIds.put(R.id.tv_speed, 12);
        sViewsWithIds.put(R.id.fl_ads_container, 13);
    }
}
