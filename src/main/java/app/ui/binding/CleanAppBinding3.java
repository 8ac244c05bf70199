/*
 * Binds a screen that lists apps in a RecyclerView and also holds a cleaning view with a Lottie
 * animation, a round progress bar and progress texts. Fifteen view ids are mapped to slots 1 to
 * 15, and mapBindings fills a sixteen-entry array with slot 0 as the root. The array constructor
 * passes every slot to the ScanResultBinding2 constructor, then tags the root and marks the
 * binding dirty. Nothing is data-bound: setVariable stores nothing, onFieldChange never reports a
 * change and executeBindings just clears the dirty flag.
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

import com.airbnb.lottie.LottieAnimationView;
import com.fendelia.server.ctslink.R;
import com.fendelia.server.ctslink.widget.XConstraintLayout;
import com.fendelia.server.ctslink.widget.XFrameLayout;
import com.fendelia.server.ctslink.widget.XLinearLayout;
import com.jalritec.ui.widget.CommonButton;
import com.jalritec.ui.widget.RoundProgressBar;

public class CleanAppBinding3 extends ScanResultBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.display_app_layout, 1);
        sViewsWithIds.put(R.id.tv_back, 2);
        sViewsWithIds.put(R.id.header_bg_view, 3);
        sViewsWithIds.put(R.id.tv_memory_title, 4);
        sViewsWithIds.put(R.id.tv_header_title, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.bottom_view, 7);
        sViewsWithIds.put(R.id.but_action, 8);
        sViewsWithIds.put(R.id.clean_app_layout, 9);
        sViewsWithIds.put(R.id.lottie_anim, 10);
        sViewsWithIds.put(R.id.fl_progress_value, 11);
        sViewsWithIds.put(R.id.tv_progress_value, 12);
        sViewsWithIds.put(R.id.tv_cleaning_hint, 13);
        sViewsWithIds.put(R.id.progress_bar, 14);
        sViewsWithIds.put(R.id.tv_cleaning_app_icon, 15);
    }

    /**
     * Starts at -1 so hasPendingBindings is true from construction. invalidateAll in the
     * constructor then sets it to 1, and executeBindings sets it to 0.
     */
    public long dirtyFlags = -1;

    public CleanAppBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable) {
            boolean variableSet = true;
            return variableSet;
        }

    public CleanAppBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match the view type at each slot and follow the superclass parameter order.
        // For example, slot 0, the root, is passed as the third argument as an XFrameLayout, slot
        // 10 as the LottieAnimationView and slot 15 as an ImageView.
        super(bindingComponent, root, 0, (XFrameLayout) bindings[7], (CommonButton) bindings[8], (XFrameLayout) bindings[0], (XConstraintLayout) bindings[9], (XConstraintLayout) bindings[1], (XLinearLayout) bindings[11], (ImageView) bindings[3], (LottieAnimationView) bindings[10], (RoundProgressBar) bindings[14], (RecyclerView) bindings[6], (TextView) bindings[2], (ImageView) bindings[15], (TextView) bindings[13], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[12]);
        // Clears the tag on frameContainer, a field the superclass constructor assigns, before
        // setRootTag stores this binding on the root view.
        this.frameContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
