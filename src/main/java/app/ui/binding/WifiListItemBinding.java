/*
 * Binds a Wi-Fi list row layout: thirteen id-tagged views under a relative-layout root, collected
 * by mapBindings into a fourteen-slot array. The constructor passes the thirteen child views to
 * the superclass in that class's parameter order, then keeps the root itself. The dirty flags,
 * guarded by the object's lock, are the only state: invalidateAll sets them, hasPendingBindings
 * reads them and executeBindings clears them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.R;

public class WifiListItemBinding extends SettingsPageBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids take slots 1 to 13 in the order put, and slot 0 is the root.
        sViewsWithIds.put(R.id.ll_wifi_item, 1);
        sViewsWithIds.put(R.id.fl_link_iv, 2);
        sViewsWithIds.put(R.id.ll_wifi_other, 3);
        sViewsWithIds.put(R.id.iv_signal, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_status, 6);
        sViewsWithIds.put(R.id.ll_wifi_connected, 7);
        sViewsWithIds.put(R.id.tv_connect_name, 8);
        sViewsWithIds.put(R.id.tv_connect_status, 9);
        sViewsWithIds.put(R.id.tv_connect_check, 10);
        sViewsWithIds.put(R.id.rl_info_lock, 11);
        sViewsWithIds.put(R.id.iv_lock, 12);
        sViewsWithIds.put(R.id.iv_info, 13);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    /**
     * Every bit is set at first, so the binding is pending from construction.
     */
    public long mDirtyFlags = -1L;

    public WifiListItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 14 slots: the root plus thirteen ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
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
        // Schedules executeBindings to run later rather than now.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for any id, storing nothing.
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags. No view is written.
            mDirtyFlags = 0;
        }
    }
    public WifiListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the superclass's order. fl_link_iv from slot 2 comes first, then iv_info
        // from 13, iv_lock from 12 and iv_signal from 4. The layouts follow from slots 7, 1, 3 and
        // 11, then the text views from slots 10, 8, 9, 5 and 6.
        super(bindingComponent, root, 0
            , (com.fendelia.server.ctslink.widget.XFrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (com.fendelia.server.ctslink.widget.XLinearLayout) bindings[7]
            , (com.fendelia.server.ctslink.widget.XLinearLayout) bindings[1]
            , (com.fendelia.server.ctslink.widget.XLinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // The root, from slot 0, is kept here rather than passed to the superclass.
        mboundView0 = (android.widget.RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, so the requested rebind sees a complete binding.
        invalidateAll();
    }

}
