/*
 * Binds a splash item layout of an icon, a title, a content text and a holder row, with no
 * variables. The static map gives the four ids slots 1 to 4, and mapBindings fills a five-slot
 * array with the root at slot 0. The array constructor casts each slot, passes the views to the
 * superclass and marks the binding dirty, which requests a rebind that only clears the flag.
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

import com.fendelia.server.ctslink.R;
import com.fendelia.server.ctslink.widget.XConstraintLayout;
import com.fendelia.server.ctslink.widget.XLinearLayout;

public class SplashItemBinding extends ImageLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final XConstraintLayout mboundView0;

    public long mDirtyFlags = -1L;

    public SplashItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public SplashItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go up sorted by id name: iv_icon (1), splash_holder (4), tv_content (3), tv_title
        // (2).
        super(bindingComponent, root, 0, (ImageView) bindings[1], (XLinearLayout) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
        this.mboundView0 = (XConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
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
            mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id, so the caller sees every variable as accepted even though none
        // is stored.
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
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(R.id.splash_holder, 4);
    }
}
