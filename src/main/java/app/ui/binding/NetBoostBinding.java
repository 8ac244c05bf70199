/*
 * Binding for a twenty-five-view layout holding nine pairs of a text view and an icon, plus
 * header, back, title, status, detail and animation views; it binds no variables. The public
 * constructor gathers views by id into a 25-slot array with mapBindings. The array constructor
 * casts them for BaseGridBinding and keeps slot 0 as scrollRoot. invalidateAll marks a pass
 * pending and requests a rebind, and executeBindings only clears that mark.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.R;

public class NetBoostBinding extends BaseGridBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Pair n puts opt_text_tvn at slot 2n+5 and ic_successn at 2n+6; for n = 9 that is slots
        // 23 and 24, so with slot 0 for the root mapBindings needs 25 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_bg, 1);
        sViewsWithIds.put(R.id.ic_back, 2);
        sViewsWithIds.put(R.id.opt_title, 3);
        sViewsWithIds.put(R.id.img_anim, 4);
        sViewsWithIds.put(R.id.wifi_state_text, 5);
        sViewsWithIds.put(R.id.net_boost_detail, 6);
        sViewsWithIds.put(R.id.opt_text_tv1, 7);
        sViewsWithIds.put(R.id.ic_success1, 8);
        sViewsWithIds.put(R.id.opt_text_tv2, 9);
        sViewsWithIds.put(R.id.ic_success2, 10);
        sViewsWithIds.put(R.id.opt_text_tv3, 11);
        sViewsWithIds.put(R.id.ic_success3, 12);
        sViewsWithIds.put(R.id.opt_text_tv4, 13);
        sViewsWithIds.put(R.id.ic_success4, 14);
        sViewsWithIds.put(R.id.opt_text_tv5, 15);
        sViewsWithIds.put(R.id.ic_success5, 16);
        sViewsWithIds.put(R.id.opt_text_tv6, 17);
        sViewsWithIds.put(R.id.ic_success6, 18);
        sViewsWithIds.put(R.id.opt_text_tv7, 19);
        sViewsWithIds.put(R.id.ic_success7, 20);
        sViewsWithIds.put(R.id.opt_text_tv8, 21);
        sViewsWithIds.put(R.id.ic_success8, 22);
        sViewsWithIds.put(R.id.opt_text_tv9, 23);
        sViewsWithIds.put(R.id.ic_success9, 24);
    }

    @NonNull
    public final NestedScrollView scrollRoot;
    /**
     * Every bit is set at start, so a pass is reported pending until executeBindings first runs.
     */
    public long mDirtyFlags = -1L;

    public NetBoostBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 25, sIncludedLayouts, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        // Checked under the lock that the writers hold.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
            return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any earlier flags with the single pending bit before scheduling the pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Accepts any variable id without storing it.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public NetBoostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are grouped by type, not slot: the nine icons at even slots 8 to 24 come right
        // after the back icon, then img_anim (4), net_boost_detail (6), the nine texts at odd
        // slots 7 to 23, opt_title (3) and wifi_state_text (5). For example opt_text_tv3 at slot
        // 11 is the sixteenth view argument.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[4]
            , (com.fendelia.server.ctslink.widget.XConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
        );
        this.scrollRoot = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the layout tag on the scroll root, then setRootTag links the binding to the root
        // view and invalidateAll schedules the first pass.
        this.scrollRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
