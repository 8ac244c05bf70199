/*
 * Binds a file item with a background image, a check box and a file-type icon, plus texts for
 * count, duplicate marker, title and size, passing the mapped views to StatusItemBaseBinding. The
 * public constructor builds an eight-slot array through mapBindings. The array constructor casts
 * each slot, clears the root tag, stores this binding on the root and marks it dirty. Binding
 * state lives only in dirtyFlags, which is read and written under this object's lock.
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

public class FileItemBinding3 extends StatusItemBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.tv_count, 2);
        sViewsWithIds.put(R.id.iv_check_box, 3);
        sViewsWithIds.put(R.id.iv_file_type, 4);
        sViewsWithIds.put(R.id.tv_size, 5);
        sViewsWithIds.put(R.id.tv_file_title, 6);
        sViewsWithIds.put(R.id.tv_duplicate, 7);
    }

    @NonNull
    public final XConstraintLayout root;

    public long dirtyFlags = -1;

    public FileItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it, so the long value is never seen half-updated.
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
            dirtyFlags = 0;
        }
    }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable) {
            boolean variableSet = true;
            return variableSet;
        }

    public FileItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three ImageViews go in as slots 1, 3 and 4, then the TextViews as slots 2, 7, 6 and
        // 5, matching the superclass parameter order.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[3], (ImageView) bindings[4], (TextView) bindings[2], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[5]);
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
