/*
 * Binds a progress row layout: mapBindings gathers seven slots, the root layout at 0 and six views
 * found by id at 1 to 6, and the array constructor passes six of them to ProgressBaseBinding in
 * its positional order. No data is bound, so setVariable, onFieldChange and executeBindings do no
 * view work; the only state is mDirtyFlags, set to 1 by invalidateAll and cleared by the next
 * pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fendelia.server.ctslink.R;
import com.fendelia.server.ctslink.widget.XConstraintLayout;
import com.jalritec.ui.widget.RoundProgressBar;

public class ProgressItemBinding extends ProgressBaseBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.la_view, 1);
        sViewsWithIds.put(R.id.tv_anti_virus_count, 2);
        sViewsWithIds.put(R.id.avc_suff, 3);
        sViewsWithIds.put(R.id.tv_anti_virus_name, 4);
        sViewsWithIds.put(R.id.progress, 5);
        sViewsWithIds.put(R.id.tv_progress_value, 6);
    }

    public @NonNull
    final XConstraintLayout mboundView0;

    public long mDirtyFlags = -1L;

    public ProgressItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View landingView) {
        // The count 7 has to exceed the highest slot index used in sViewsWithIds, which is 6, so
        // that every slot fits in the array.
        this(bindingComponent, landingView, ViewDataBinding.mapBindings(bindingComponent, landingView, 7, sIncludes, sViewsWithIds));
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

    public ProgressItemBinding(DataBindingComponent bindingComponent, View landingView, Object[] views) {
        // avc_suff (3) and la_view (1) go first, then progress (5), tv_anti_virus_count (2),
        // tv_anti_virus_name (4) and tv_progress_value (6); the superclass matches them by
        // position.
        super(bindingComponent, landingView, 0, (TextView) views[3], (LottieAnimationView) views[1], (RoundProgressBar) views[5], (TextView) views[2], (TextView) views[4], (TextView) views[6]);
        this.mboundView0 = (XConstraintLayout) views[0];
        this.mboundView0.setTag(null);
        setRootTag(landingView);
        invalidateAll();
    }

}
