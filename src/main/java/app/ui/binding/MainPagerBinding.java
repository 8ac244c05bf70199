/*
 * Binds the main pager screen: mapBindings fills four slots, the root frame at 0 and main_pager,
 * menu_bar and container at 1 to 3, and the array constructor passes the last three to
 * MainPagerBinding2 in the order container, main_pager, menu_bar. Nothing is bound from data, so
 * setVariable accepts any id, invalidateAll marks the single bit 1 and the executeBindings that
 * requestRebind leads to just clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fendelia.server.ctslink.R;
import com.fendelia.server.ctslink.widget.XFrameLayout;
import com.jalritec.ui.widget.BottomMenuView;

public class MainPagerBinding extends MainPagerBinding2 {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    /**
     * Slot numbers here are the indices the array constructor reads; root slot 0 comes from the
     * layout's binding tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.main_pager, 1);
        sViewsWithIds.put(R.id.menu_bar, 2);
        sViewsWithIds.put(R.id.container, 3);
    }

    public @NonNull
    final XFrameLayout mboundView0;

    public long mDirtyFlags = -1L;

    public MainPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View landingView) {
        this(bindingComponent, landingView, ViewDataBinding.mapBindings(bindingComponent, landingView, 4, sIncludes, sViewsWithIds));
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

    public MainPagerBinding(DataBindingComponent bindingComponent, View landingView, Object[] views) {
        super(bindingComponent, landingView, 0, (XFrameLayout) views[3], (ViewPager) views[1], (BottomMenuView) views[2]);
        this.mboundView0 = (XFrameLayout) views[0];
        // Clears the root's plain tag, then setRootTag links the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(landingView);
        invalidateAll();
    }

}
