/*
 * Binding for an eleven-view layout that binds no variables; its work is mapping views into
 * RecyclerButtonBinding. The public constructor collects views into an 11-slot array with
 * mapBindings and the id table. The array constructor casts the slots, passes them to
 * RecyclerButtonBinding and keeps slot 0 as the scroll root. invalidateAll marks a pass pending
 * and requests a rebind; executeBindings only clears that mark.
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

public class CardProgressBinding extends RecyclerButtonBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, so ids occupy slots 1 to 10, and mapBindings is sized 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.liner_left, 1);
        sViewsWithIds.put(R.id.tv_already_use, 2);
        sViewsWithIds.put(R.id.tv_already_use_unit, 3);
        sViewsWithIds.put(R.id.tv_all_size, 4);
        sViewsWithIds.put(R.id.cb_manage_file, 5);
        sViewsWithIds.put(R.id.layout_right, 6);
        sViewsWithIds.put(R.id.round_progress, 7);
        sViewsWithIds.put(R.id.tv_progress, 8);
        sViewsWithIds.put(R.id.tv_progress_notice, 9);
        sViewsWithIds.put(R.id.card_rv, 10);
    }

    @NonNull
    public final NestedScrollView rootScroll;
    /**
     * All bits set at start keeps hasPendingBindings true until executeBindings first runs.
     */
    public long mDirtyFlags = -1L;

    public CardProgressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludedLayouts, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set; nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public CardProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced through RecyclerButtonBinding: card_rv (slot 10) becomes recyclerView,
        // cb_manage_file (5) actionButton, round_progress (7) indicator, and tv_all_size (4),
        // tv_already_use (2), tv_already_use_unit (3) and tv_progress (8) become textView1 to
        // textView4.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.jalritec.ui.widget.CommonButton) bindings[5]
            , (com.fendelia.server.ctslink.widget.XConstraintLayout) bindings[6]
            , (com.fendelia.server.ctslink.widget.XConstraintLayout) bindings[1]
            , (com.fendelia.server.ctslink.module.home.widget.RoundIndicator) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
        );
        this.rootScroll = (androidx.core.widget.NestedScrollView) bindings[0];
        // Drops the layout tag on the scroll root before setRootTag attaches this binding to the
        // root view.
        this.rootScroll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


}
