/*
 * Binding for a fourteen-slot layout whose one bound variable, a boolean set through
 * setAllSelected, picks the drawable of the icon view. setVariable routes variable id 2 to
 * setAllSelected, which stores the value in the inherited loading field, marks bit 0x1 dirty,
 * notifies property callbacks and requests a rebind; invalidateAll marks bit 0x2 instead.
 * executeBindings takes and clears the flags under the lock and, when either bit was set, loads
 * the checked or unchecked drawable from the icon's context and applies it. The other views are
 * only cast and handed to TabbedListBinding.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.fendelia.server.ctslink.R;
import com.fendelia.server.ctslink.widget.XFrameLayout;

public class VideoFilesBinding extends TabbedListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Ids start at slot 2 because slot 0 is the root and slot 1 is the icon, which mapBindings
        // finds by its binding tag rather than an id; the highest slot, 13, makes the array size
        // 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_title, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.view_top_line, 5);
        sViewsWithIds.put(R.id.video_title, 6);
        sViewsWithIds.put(R.id.tv_file_video_count, 7);
        sViewsWithIds.put(R.id.ll_select_all, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.view_line, 10);
        sViewsWithIds.put(R.id.layout_bottom, 11);
        sViewsWithIds.put(R.id.tv_delete, 12);
        sViewsWithIds.put(R.id.tv_file_size, 13);
    }

    @NonNull
    public final XFrameLayout rootLayout;
    /**
     * Starting at -1 sets every bit, so hasPendingBindings is true until the first
     * executeBindings. Bit 0x1 is set by setAllSelected and bit 0x2 by invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public VideoFilesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, sIncludedLayouts, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending 0x1 can be replaced; executeBindings tests
            // both bits together and reads the current value, so the icon still ends up matching
            // it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is recognised, and its value must be a non-null Boolean because the
        // cast unboxes it; any other id returns false to tell the caller it was not handled.
        if (2 == variableId) {
            setAllSelected((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAllSelected(boolean loading) {
        // The value is read back from the field in executeBindings, so the pass uses whatever was
        // set last.
        this.loading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies registered property-change callbacks with id 2, then schedules a pass.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setAllSelected call that arrives
            // during this pass then sets a new bit instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass decides on a single value.
        boolean loading = this.loading;
        final Drawable loadingIcon;

        // 0x3 means either setAllSelected or invalidateAll happened since the last pass.
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setAllSelected(true) the copied flags are 0x1; 0x1 & 0x3 is nonzero
            // and loading is true, so the checked-square drawable is chosen.
            if ((dirtyFlags & 0x3L) != 0) {
                if(loading) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            // raw drawable resource ids
            loadingIcon = loading
                    ? AppCompatResources.getDrawable(icon.getContext(), R.drawable.ic_check_square_tv_color_primary)
                    : AppCompatResources.getDrawable(icon.getContext(), R.drawable.ic_uncheck_common_button_bg);
        } else {
            loadingIcon = null;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Guarded by the same test, so a pass with no dirty bit leaves the icon alone instead
            // of setting the null drawable chosen above.
            ImageViewBindingAdapter.setImageDrawable(this.icon, loadingIcon);
        }
    }

    public VideoFilesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.fendelia.server.ctslink.widget.XLinearLayout) bindings[11]
            , (com.fendelia.server.ctslink.widget.XLinearLayout) bindings[2]
            , (com.fendelia.server.ctslink.widget.XLinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (com.fendelia.server.ctslink.widget.XConstraintLayout) bindings[6]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[5]
        );
        // Clears the binding tag that mapBindings used to find the icon.
        this.icon.setTag(null);
        this.rootLayout = (com.fendelia.server.ctslink.widget.XFrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the icon gets a drawable even if setAllSelected is never
        // called.
        invalidateAll();
    }

}
