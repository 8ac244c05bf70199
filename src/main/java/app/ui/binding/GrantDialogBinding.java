/*
 * Binds a layout with a constraint-layout root, a close image, two text views and a grant action
 * text view, none of which receive bound values. The constructor maps five slots from the root
 * view and passes the four views that have ids to the superclass. The remaining methods only set
 * and clear a single dirty bit.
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
import com.jalritec.ui.widget.CommonTextView;

public class GrantDialogBinding extends BaseTextViewBinding {

    /**
     * There are no included layouts, so mapBindings finds only the root and the views that have
     * ids.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 1 to 4. Slot 0 is the root, which is why mapBindings is asked for
        // 5.
        sViewsWithIds.put(R.id.img_close, 1);
        sViewsWithIds.put(R.id.text_clean, 2);
        sViewsWithIds.put(R.id.text_desc, 3);
        sViewsWithIds.put(R.id.action_grant, 4);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final XConstraintLayout rootLayout;

    public GrantDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public GrantDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slot 4, action_grant, comes first. A
        // view of another type under that id throws ClassCastException.
        super(bindingComponent, root, 0
                , (CommonTextView) bindings[4]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.rootLayout = (XConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No views are updated here; clearing the flags is all a rebind does.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
