/*
 * Binds a layout holding a no-network panel, a header space and a WebView, with no data variables.
 * mapBindings fills four slots, and WebViewBaseBinding receives the three mapped views. Rebind
 * bookkeeping is a single dirtyFlags value: 1 after invalidateAll and 0 after executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.R;
import com.fendelia.server.ctslink.widget.XConstraintLayout;

public class NoNetBinding extends WebViewBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.no_net_layout, 1);
        viewIdMap.put(R.id.header_space, 2);
        viewIdMap.put(R.id.webview_guide, 3);
    }
    @NonNull
    public final XConstraintLayout rootLayout;
    public long dirtyFlags;

    public NoNetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    public NoNetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (header_space) and slot 1 (no_net_layout) are passed as plain Views, and slot 3
        // is cast to WebView. If the layout's webview_guide is not a WebView, construction fails
        // with ClassCastException.
        super(bindingComponent, root, 0, (View) bindings[2], (View) bindings[1], (WebView) bindings[3]);
        dirtyFlags = -1;
        this.rootLayout = (XConstraintLayout) bindings[0] ;
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Nothing is bound from data here, so executing only clears the flag that
        // hasPendingBindings reads.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (localFieldCount is 0), so no change is ever
        // reported.
        return false;
    }
}
