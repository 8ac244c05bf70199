/*
 * Binds an icon-and-title row whose root is an XLinearLayout: the icon and title views found by id
 * go to ImageTextBinding, and the root is kept as rootLayout. One dirtyFlags word is the only
 * state. The constructor leaves it at 1 with a rebind requested, and executeBindings resets it to
 * 0 without updating any view.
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
import com.fendelia.server.ctslink.widget.XLinearLayout;

/**
 * 图标文字
 */
public class IconTitleBinding2 extends ImageTextBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // iv_icon takes slot 1, tv_title slot 2 and the root slot 0, hence an array of length 3.
        viewIds.put(R.id.iv_icon, 1);
        viewIds.put(R.id.tv_title, 2);
    }

    @NonNull
    public final XLinearLayout rootLayout;

    public IconTitleBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }

    public IconTitleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]);

        this.rootLayout = (XLinearLayout) bindings[0];
        // Clearing the root tag removes the marker used while mapping; setRootTag then attaches
        // this binding to root so it can be found from the view.
        this.rootLayout.setTag(null);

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

        // Every variable id is reported as handled, and nothing is stored.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public long dirtyFlags = 0xffffffffffffffffL;
}
