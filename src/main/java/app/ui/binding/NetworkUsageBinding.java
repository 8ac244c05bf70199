/*
 * Binds a layout of nine id-tagged views, eight text views and one guideline, under a
 * constraint-layout root. mapBindings collects them into a ten-slot array, and the constructor
 * hands them to the superclass in its parameter order. The dirty flags, guarded by the object's
 * lock, are the only state: invalidateAll sets them, hasPendingBindings reads them and
 * executeBindings clears them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.R;

public class NetworkUsageBinding extends TextGuidelineBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The ids take slots 1 to 9 in the bindings array, and slot 0 is kept for the root.
        sViewsWithIds.put(R.id.ahead_text, 1);
        sViewsWithIds.put(R.id.net_type, 2);
        sViewsWithIds.put(R.id.mobile_type_tv, 3);
        sViewsWithIds.put(R.id.mobile_month_usage, 4);
        sViewsWithIds.put(R.id.mobile_day_usage, 5);
        sViewsWithIds.put(R.id.center_gl, 6);
        sViewsWithIds.put(R.id.wifi_type_tv, 7);
        sViewsWithIds.put(R.id.wifi_month_usage, 8);
        sViewsWithIds.put(R.id.wifi_day_usage, 9);
    }
    // views
    @NonNull
    public final com.fendelia.server.ctslink.widget.XConstraintLayout mboundView0;

    /**
     * Starts with every bit set, so the binding is pending from the start.
     */
    public long mDirtyFlags = -1L;

    public NetworkUsageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 10 slots: the root plus the nine ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything, so no variable reaches the views.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags. No view is written.
            mDirtyFlags = 0;
        }
    }
    public NetworkUsageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the superclass's order, not slot order. ahead_text from slot 1 comes first,
        // then the guideline from slot 6, then slots 5, 4, 3, 2, 9, 8 and 7.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        mboundView0 = (com.fendelia.server.ctslink.widget.XConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        // Called after the fields are assigned, so the scheduled rebind finds them set.
        invalidateAll();
    }

}
