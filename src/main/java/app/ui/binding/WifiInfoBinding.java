/*
 * Concrete binding for a Wi-Fi details screen. Twenty-seven view ids map to slots 1 to 27, and
 * mapBindings resolves them plus the root into a 28-slot array. The views are passed to
 * DetailGridBinding in that class's parameter order, and the root, a NestedScrollView, is kept
 * here as scrollView. There are no variables or observed fields, so invalidateAll only marks the
 * binding dirty and schedules a rebind, executeBindings clears the mark, and hasPendingBindings
 * reports it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.R;
import com.fendelia.server.ctslink.widget.XConstraintLayout;
import com.fendelia.server.ctslink.widget.XLinearLayout;

public class WifiInfoBinding extends DetailGridBinding {

    @Nullable
    public static final IncludedLayouts includes = null;
    /**
     * Each info row uses three consecutive slots, a row layout followed by two TextViews; for
     * example, signal uses 9, 10 and 11 and IP uses 24, 25 and 26.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Starts nonzero but is set to 1 by invalidateAll before the constructor returns; 0 means
     * nothing is pending.
     */
    public long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.ll_top, 1);
        viewsWithIds.put(R.id.tv_wifi_name, 2);
        viewsWithIds.put(R.id.cl_title, 3);
        viewsWithIds.put(R.id.img_back, 4);
        viewsWithIds.put(R.id.tv_title, 5);
        viewsWithIds.put(R.id.tv_disconnect, 6);
        viewsWithIds.put(R.id.ll_content_layout, 7);
        viewsWithIds.put(R.id.ll_wifi_optimize, 8);
        viewsWithIds.put(R.id.ll_wifi_info_signal, 9);
        viewsWithIds.put(R.id.tv_wifi_info_signal, 10);
        viewsWithIds.put(R.id.tv_wifi_info_signal_ext, 11);
        viewsWithIds.put(R.id.ll_wifi_info_frequency, 12);
        viewsWithIds.put(R.id.tv_wifi_info_frequency, 13);
        viewsWithIds.put(R.id.tv_wifi_info_frequency_ext, 14);
        viewsWithIds.put(R.id.ll_wifi_info_encrypt, 15);
        viewsWithIds.put(R.id.tv_wifi_info_encrypt, 16);
        viewsWithIds.put(R.id.tv_wifi_info_encrypt_ext, 17);
        viewsWithIds.put(R.id.ll_wifi_info_speed, 18);
        viewsWithIds.put(R.id.tv_wifi_info_speed, 19);
        viewsWithIds.put(R.id.tv_wifi_info_speed_ext, 20);
        viewsWithIds.put(R.id.ll_wifi_info_mac, 21);
        viewsWithIds.put(R.id.tv_wifi_info_mac, 22);
        viewsWithIds.put(R.id.tv_wifi_info_mac_ext, 23);
        viewsWithIds.put(R.id.ll_wifi_info_ip, 24);
        viewsWithIds.put(R.id.tv_wifi_info_ip, 25);
        viewsWithIds.put(R.id.tv_wifi_info_ip_ext, 26);
        viewsWithIds.put(R.id.ad_layout, 27);
    }

    public WifiInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-eight slots: the root at index 0 plus ids 1 to 27.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, includes, viewsWithIds));
    }

    public WifiInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order differs from slot order. ad_layout (slot 27) comes first, then the
        // title layout (3) and back image (4), then the XLinearLayouts in slots 7, 1, 15, 12, 24,
        // 21, 9, 18 and 8, and tv_wifi_name (slot 2) comes last.
        super(bindingComponent, root, 0
                , (XLinearLayout) bindings[27]
                , (XConstraintLayout) bindings[3]
                , (ImageView) bindings[4]
                , (XLinearLayout) bindings[7]
                , (XLinearLayout) bindings[1]
                , (XLinearLayout) bindings[15]
                , (XLinearLayout) bindings[12]
                , (XLinearLayout) bindings[24]
                , (XLinearLayout) bindings[21]
                , (XLinearLayout) bindings[9]
                , (XLinearLayout) bindings[18]
                , (XLinearLayout) bindings[8]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[25]
                , (TextView) bindings[26]
                , (TextView) bindings[22]
                , (TextView) bindings[23]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[19]
                , (TextView) bindings[20]
                , (TextView) bindings[2]
        );
        // The layout root must be a NestedScrollView for this cast; it is the only view this class
        // stores itself.
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag used, and it is written under the lock that
            // hasPendingBindings and executeBindings also take.
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole rebind: no view receives a bound value here.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
