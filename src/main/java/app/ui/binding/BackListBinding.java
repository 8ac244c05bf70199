/*
 * Binds a list screen with a back control whose root is a NestedScrollView. The views found by id
 * are passed to ListScrollBaseBinding in its parameter order, and the root becomes its scrollView.
 * dirtyFlags is the only state: it starts as all ones, invalidateAll sets it to 1, and
 * executeBindings clears it without updating any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendelia.server.ctslink.R;
import com.fendelia.server.ctslink.widget.XFrameLayout;
import com.fendelia.server.ctslink.widget.XLinearLayout;

/**
 * 带返回键列表
 */
public class BackListBinding extends ListScrollBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.tv_back, 1);
        viewIds.put(R.id.fl_container, 2);
        viewIds.put(R.id.recycler_view, 3);
        viewIds.put(R.id.ad_container, 4);
    }

    public BackListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 5 covers the root at slot 0 plus the four ids in viewIds at slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }

    public BackListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order: ad_container (slot 4) first, then fl_container,
        // recycler_view, the root scroll view and tv_back.
        super(bindingComponent, root, 0
                , (XLinearLayout) bindings[4]
                , (XFrameLayout) bindings[2]
                , (RecyclerView) bindings[3]
                , (NestedScrollView) bindings[0]
                , (TextView) bindings[1]);

        // The root here is the scroll view itself, so no separate root field is kept; its tag is
        // cleared once mapping is done.
        this.scrollView.setTag(null);

        setRootTag(root);
        invalidateAll();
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
            long dirtyFlagsLocal = 0;
            dirtyFlags = dirtyFlagsLocal;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public long dirtyFlags = 0xffffffffffffffffL;

}
