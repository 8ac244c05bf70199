/*
 * Binds a layout with an app icon and name, two policy text views, a use action, and a personal
 * recommendation row with its text, none of which receive bound values. Eight slots are mapped
 * from the root and seven are handed to the superclass. The dirty flag only moves between all bits
 * set, 0x1 and 0.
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
import com.jalritec.ui.widget.CommonTextView;

public class PolicyBinding extends CommonTextBindingBase {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id fills the slot given; slot 0 is kept for the root layout.
        sViewsWithIds.put(R.id.app_icon, 1);
        sViewsWithIds.put(R.id.app_name, 2);
        sViewsWithIds.put(R.id.content_policy, 3);
        sViewsWithIds.put(R.id.perm_policy, 4);
        sViewsWithIds.put(R.id.action_use, 5);
        sViewsWithIds.put(R.id.ll_personal_recommend, 6);
        sViewsWithIds.put(R.id.tv_personal_recommend, 7);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final XConstraintLayout rootLayout;

    public PolicyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public PolicyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order puts slot 5, action_use, first, and places slot 6, the recommendation
        // row, before slot 4, perm_policy. So the fifth argument is the XLinearLayout and the
        // sixth is the perm_policy TextView.
        super(bindingComponent, root, 0
                , (CommonTextView) bindings[5]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (XLinearLayout) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
        );
        this.rootLayout = (XConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, after the root tag is set, so the first rebind request sees a fully built
        // binding.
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
        // There are no observed fields, since super received a local field count of 0.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
