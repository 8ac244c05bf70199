/*
 * Binds a progress layout made of a Lottie animation, a round progress bar, a name text and a
 * value text, with no variables. The static map gives the ids slots 1 to 4, and mapBindings fills
 * a five-slot array with the root at slot 0. The array constructor passes the views to the
 * superclass and marks the binding dirty; executeBindings then clears the flag without touching
 * any view.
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

public class ScanProgressViewBinding extends LottieProgressBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final XConstraintLayout mboundView0;

    public long mDirtyFlags = -1L;

    public ScanProgressViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ScanProgressViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is by id name: la_view (1), progress (3), tv_anti_virus_name (2),
        // tv_progress_value (4).
        super(bindingComponent, root, 0, (LottieAnimationView) bindings[1], (RoundProgressBar) bindings[3], (TextView) bindings[2], (TextView) bindings[4]);
        this.mboundView0 = (XConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings, because invalidateAll
            // leaves 1 and only that method writes 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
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
        sViewsWithIds.put(R.id.la_view, 1);
        // Put order does not matter because SparseIntArray keys by id, so progress still lands in
        // slot 3 and tv_anti_virus_name in slot 2.
        sViewsWithIds.put(R.id.progress, 3);
        sViewsWithIds.put(R.id.tv_anti_virus_name, 2);
        sViewsWithIds.put(R.id.tv_progress_value, 4);
    }
}
