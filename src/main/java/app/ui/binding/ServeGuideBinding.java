/*
 * Binds a guide screen with a logo, an app name, a serve text, three row layouts and a confirm
 * button, passing the mapped views to ButtonPanelBinding2. The public constructor collects seven
 * ids into an eight-slot array with mapBindings. The array constructor casts the slots, keeps slot
 * 0 as the XConstraintLayout root, stores this binding on it and marks it dirty. Without variables
 * or observed fields, the binding's only state is dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.R;
import com.fendelia.server.ctslink.widget.XConstraintLayout;
import com.fendelia.server.ctslink.widget.XLinearLayout;

public class ServeGuideBinding extends ButtonPanelBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_logo, 1);
        sViewsWithIds.put(R.id.tv_app_name, 2);
        sViewsWithIds.put(R.id.tv_serve, 3);
        sViewsWithIds.put(R.id.ll_local, 4);
        sViewsWithIds.put(R.id.ll_storage, 5);
        sViewsWithIds.put(R.id.ll_phone, 6);
        sViewsWithIds.put(R.id.btn_confirm, 7);
    }

    @NonNull
    public final XConstraintLayout root;

    public long dirtyFlags = -1;

    public ServeGuideBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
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
            // Resets to 0 without touching any view, since no expressions are bound.
            // hasPendingBindings then reports false until the next invalidateAll.
            dirtyFlags = 0;
        }
    }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable) {
            boolean variableSet = true;
            return variableSet;
        }

    public ServeGuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button at slot 7 is the first argument. The three XLinearLayouts go in as slots 4, 6
        // and 5 (ll_local, ll_phone, ll_storage), so reordering ids needs matching casts here.
        super(bindingComponent, root, 0, (Button) bindings[7], (ImageView) bindings[1], (XLinearLayout) bindings[4], (XLinearLayout) bindings[6], (XLinearLayout) bindings[5], (TextView) bindings[2], (TextView) bindings[3]);
        this.root = (XConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
