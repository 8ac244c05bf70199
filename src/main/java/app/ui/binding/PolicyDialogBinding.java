/*
 * Binds a policy dialog layout with an app icon and name, policy texts, agree and disagree actions
 * and a personal-recommendation row. The static block assigns eight ids to slots 1 to 8.
 * mapBindings fills a nine-slot array with the root at slot 0, and the array constructor casts
 * each slot and passes the views to the superclass. With no variables, rebinding only flips
 * mDirtyFlags from 1 to 0 under the binding's monitor.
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

public class PolicyDialogBinding extends CommonTextBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final XConstraintLayout mboundView0;

    public long mDirtyFlags = -1L;

    public PolicyDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public PolicyDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go up sorted by id name, not by slot: action_agree (5), action_disagree (6),
        // app_icon (1), app_name (2), content_policy (3), ll_personal_recommend (7), perm_policy
        // (4), tv_personal_recommend (8).
        super(bindingComponent, root, 0, (CommonTextView) bindings[5], (TextView) bindings[6], (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (XLinearLayout) bindings[7], (TextView) bindings[4], (TextView) bindings[8]);
        this.mboundView0 = (XConstraintLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then records this binding on the root so it can
        // be looked up from the view.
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
        sViewsWithIds.put(R.id.app_icon, 1);
        sViewsWithIds.put(R.id.app_name, 2);
        sViewsWithIds.put(R.id.content_policy, 3);
        sViewsWithIds.put(R.id.perm_policy, 4);
        sViewsWithIds.put(R.id.action_agree, 5);
        sViewsWithIds.put(R.id.action_disagree, 6);
        sViewsWithIds.put(R.id.ll_personal_recommend, 7);
        sViewsWithIds.put(R.id.tv_personal_recommend, 8);
    }
}
