/*
 * Concrete binding for a news item. Three view ids map to slots 1 to 3 and the root goes in slot
 * 0. The four views are passed to MarqueeItemBinding in that class's parameter order. There are no
 * variables or observed fields, so binding comes down to a dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.R;
import com.fendelia.server.ctslink.module.outside.marqueeview.MarqueeView;
import com.fendelia.server.ctslink.widget.XConstraintLayout;

public class NewsItemBinding2 extends MarqueeItemBinding {

    @Nullable
    public static final IncludedLayouts includes = null;
    /**
     * R.id.tv_content lands in slot 3, which the constructor casts to MarqueeView, so that id must
     * name a MarqueeView in the layout.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.iv_news_background, 1);
        viewsWithIds.put(R.id.tv_mark, 2);
        viewsWithIds.put(R.id.tv_content, 3);
    }

    public NewsItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus three ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    public NewsItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (XConstraintLayout) bindings[0]
                , (MarqueeView) bindings[3]
                , (TextView) bindings[2]
        );
        // The superclass set rootLayout from bindings[0]; its tag is cleared before setRootTag
        // records this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings use when they write
            // the flag.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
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

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
