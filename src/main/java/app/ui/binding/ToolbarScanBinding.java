/*
 * Binds a scan result screen with a toolbar: mapBindings gathers ten slots, the root layout at 0
 * and nine views found by id at 1 to 9, and the array constructor passes slots 1 to 9 to
 * ScanResultBindingBase in its positional order while keeping the root as mboundView0. No data is
 * bound, so a rebind only clears mDirtyFlags after invalidateAll sets it to 1.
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

public class ToolbarScanBinding extends ScanResultBindingBase {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.top_constraint, 1);
        sViewsWithIds.put(R.id.ic_back, 2);
        sViewsWithIds.put(R.id.func_title, 3);
        sViewsWithIds.put(R.id.pic_equip, 4);
        sViewsWithIds.put(R.id.scan_title, 5);
        sViewsWithIds.put(R.id.ic_refresh, 6);
        sViewsWithIds.put(R.id.refresh_text, 7);
        sViewsWithIds.put(R.id.scan_list, 8);
        sViewsWithIds.put(R.id.ask_tv, 9);
    }

    public @NonNull
    final XConstraintLayout mboundView0;

    public long mDirtyFlags = -1L;

    public ToolbarScanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View landingView) {
        // Ten slots cover the highest id slot, 9, plus the root at 0.
        this(bindingComponent, landingView, ViewDataBinding.mapBindings(bindingComponent, landingView, 10, sIncludes, sViewsWithIds));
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
            mDirtyFlags = 1L;
        }
        requestRebind();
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
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    public ToolbarScanBinding(DataBindingComponent bindingComponent, View landingView, Object[] views) {
        // Order for the superclass: ask_tv (9), func_title (3), ic_back (2), ic_refresh (6),
        // pic_equip (4), refresh_text (7), scan_list (8), scan_title (5), top_constraint (1).
        super(bindingComponent, landingView, 0, (TextView) views[9], (TextView) views[3], (ImageView) views[2], (ImageView) views[6], (ImageView) views[4], (TextView) views[7], (RecyclerView) views[8], (TextView) views[5], (XConstraintLayout) views[1]);
        this.mboundView0 = (XConstraintLayout) views[0];
        this.mboundView0.setTag(null);
        setRootTag(landingView);
        // hasPendingBindings stays true until the pass that invalidateAll queues here has run.
        invalidateAll();
    }

}
