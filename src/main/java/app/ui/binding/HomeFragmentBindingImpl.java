/*
 * Concrete binding for a scrollable home layout: it resolves seventeen views by id, plus the root,
 * into an array, casts each slot to its widget type and hands them to ScrollableHomeBinding. It
 * binds no variables, so dirtyFlags only records whether a rebind is pending: invalidateAll sets
 * it and asks for a rebind, and executeBindings clears it. The flag is read and written under the
 * instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendelia.server.ctslink.R;
import com.fendelia.server.ctslink.widget.XConstraintLayout;
import com.fendelia.server.ctslink.widget.XFrameLayout;
import com.jalritec.ui.widget.CommonButton;

import ru.noties.scrollable.ScrollableLayout;

public class HomeFragmentBindingImpl extends ScrollableHomeBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so ids take slots 1
     * to 17 and mapBindings needs 18 slots.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.wrap_root, 1);
        viewIdMap.put(R.id.top_bg, 2);
        viewIdMap.put(R.id.tv_wifi_name, 3);
        viewIdMap.put(R.id.img_wifi_signal, 4);
        viewIdMap.put(R.id.tv_speed_title, 5);
        viewIdMap.put(R.id.tv_speed, 6);
        viewIdMap.put(R.id.tv_ip_title, 7);
        viewIdMap.put(R.id.tv_ip, 8);
        viewIdMap.put(R.id.cb_action, 9);
        viewIdMap.put(R.id.constra_fun_layout, 10);
        viewIdMap.put(R.id.img_check_speed, 11);
        viewIdMap.put(R.id.cb_check_speed, 12);
        viewIdMap.put(R.id.img_security_check, 13);
        viewIdMap.put(R.id.cb_security_check, 14);
        viewIdMap.put(R.id.func_layout, 15);
        viewIdMap.put(R.id.recyclerview, 16);
        viewIdMap.put(R.id.fragment_ad_root, 17);
    }

    public long dirtyFlags;

    public HomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an 18-slot array using viewIdMap; the second
        // constructor then consumes that array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includedLayouts, viewIdMap));
    }

    public HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast by position: R.id.cb_action is slot 9 and becomes the first CommonButton.
        // Slot 0, the root, must be a ScrollableLayout or the cast fails.
        super(bindingComponent, root, 0, (CommonButton) bindings[9],
                (CommonButton) bindings[12], (CommonButton) bindings[14],
                (XConstraintLayout) bindings[10], (XFrameLayout) bindings[17],
                (CardView) bindings[15], (ImageView) bindings[11], (ImageView) bindings[13],
                (ImageView) bindings[4], (RecyclerView) bindings[16],
                (ScrollableLayout) bindings[0], (ImageView) bindings[2],
                (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[6],
                (TextView) bindings[5], (TextView) bindings[3], (NestedScrollView) bindings[1]);
        // -1 marks every bit dirty until invalidateAll, called below, replaces it with 1.
        dirtyFlags = -1L;
        // Clears the tag on scrollableLayout, a superclass field, before setRootTag ties this
        // binding to root.
        this.scrollableLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // requestRebind runs outside the lock, after the flag is already set.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object abstractControlText, int id) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so clearing the flag is the whole binding
            // pass, and hasPendingBindings then returns false.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled without storing the value.
        return true;
    }
}
