/*
 * Concrete binding for a file item layout: it maps four views by id, plus an XConstraintLayout
 * root, into a five-slot array. It passes the two images and two texts to ImageTextBaseBinding3
 * and keeps the root itself. It binds no variables, so dirtyFlags, guarded by the instance lock,
 * only tracks whether a rebind is pending.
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

public class ItemFileBindingImpl extends ImageTextBaseBinding3 {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.iv_icon, 1);
        viewIdMap.put(R.id.iv_choose, 2);
        viewIdMap.put(R.id.tv_title, 3);
        viewIdMap.put(R.id.tv_size, 4);
    }

    public long dirtyFlags;

    @NonNull
    public final XConstraintLayout rootLayout;

    public ItemFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    public ItemFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: iv_choose (slot 2)
        // comes before iv_icon (slot 1), and tv_size (slot 4) before tv_title (slot 3).
        super(bindingComponent, root, 0, (ImageView) bindings[2],
                (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[3]);
        dirtyFlags = -1L;
        // Slot 0 is the root view, kept in this class's own field; the cast fails unless the root
        // is an XConstraintLayout.
        this.rootLayout = (XConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 1 and requests a rebind, which executeBindings answers by
        // clearing the flag.
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object abstractControlText, int id) {
        // Nothing observable is bound, so field changes never request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without keeping the value.
        return true;
    }
}
