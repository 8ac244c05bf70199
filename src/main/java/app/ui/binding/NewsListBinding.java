/*
 * Binds the news list screen with pull-to-refresh: mapBindings collects seven views, the root
 * constraint layout plus six views found by id, and the array constructor hands all of them to
 * RefreshListBinding2, keeping no root field of its own. Because nothing is bound from data, a
 * pass only resets mDirtyFlags; hasPendingBindings reports true from construction until that first
 * pass runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendelia.server.ctslink.R;
import com.fendelia.server.ctslink.widget.XConstraintLayout;
import com.fendelia.server.ctslink.widget.XLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NewsListBinding extends RefreshListBinding2 {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    /**
     * Slots 1 to 6 are iv_news_background, tv_app_mark, smart_refresh, recyclerView, empty_layout
     * and loading_layout; the root in slot 0 is found through its binding tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_news_background, 1);
        sViewsWithIds.put(R.id.tv_app_mark, 2);
        sViewsWithIds.put(R.id.smart_refresh, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.empty_layout, 5);
        sViewsWithIds.put(R.id.loading_layout, 6);
    }

    public long mDirtyFlags = -1L;

    public NewsListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View landingView) {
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

    public NewsListBinding(DataBindingComponent bindingComponent, View landingView, Object[] views) {
        // Order follows RefreshListBinding2: empty_layout (5), iv_news_background (1) as a plain
        // View, loading_layout (6), recyclerView (4), the root (0), smart_refresh (3), tv_app_mark
        // (2).
        super(bindingComponent, landingView, 0, (XLinearLayout) views[5], (View) views[1], (XLinearLayout) views[6], (RecyclerView) views[4], (XConstraintLayout) views[0], (SmartRefreshLayout) views[3], (TextView) views[2]);
        this.rootLayout.setTag(null);
        setRootTag(landingView);
        invalidateAll();
    }

}
