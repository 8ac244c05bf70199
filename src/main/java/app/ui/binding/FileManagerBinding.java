/*
 * Binds the file manager screen: the public constructor lets mapBindings collect twelve views into
 * an array, and the array constructor hands them to FilePreviewBinding in its fixed parameter
 * order, then marks everything dirty. State lives in the mDirtyFlags bit set, guarded by
 * synchronizing on this: bit 1 means the selected flag changed and bit 2 means a full refresh.
 * setSelected and invalidateAll set a bit and call requestRebind, and the data-binding framework
 * later runs executeBindings, which puts a checked or unchecked drawable on the image view.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.fendelia.server.ctslink.R;
import com.fendelia.server.ctslink.module.filemanager.FileViewPager;
import com.fendelia.server.ctslink.widget.XConstraintLayout;
import com.fendelia.server.ctslink.widget.XFrameLayout;
import com.fendelia.server.ctslink.widget.XLinearLayout;

public class FileManagerBinding extends FilePreviewBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    /**
     * Maps layout ids to slots 2 to 11 of the views array; slots 0 and 1 are not listed here, so
     * mapBindings fills them from binding tags in the layout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_title, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.ll_delete, 5);
        sViewsWithIds.put(R.id.iv_wechatclean, 6);
        sViewsWithIds.put(R.id.select_title, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
        sViewsWithIds.put(R.id.layout_bottom, 9);
        sViewsWithIds.put(R.id.tv_had_choose, 10);
        sViewsWithIds.put(R.id.ll_select_all, 11);
    }

    @NonNull
    public final XFrameLayout rootFrame;

    /**
     * Starts at -1 so every bit reads as pending until the constructor's invalidateAll replaces it
     * with 2.
     */
    public long mDirtyFlags = -1L;

    public FileManagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View landingView) {
        this(bindingComponent, landingView, ViewDataBinding.mapBindings(bindingComponent, landingView, 12, sIncludes, sViewsWithIds));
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
            // Bit 2 alone is enough, because executeBindings tests the mask 3, so a full refresh
            // reloads the drawable just as a selection change does.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;

        // Variable id 1 is the only one handled, and any other id returns false; the value is
        // unboxed, so a null throws NullPointerException and a non-Boolean throws
        // ClassCastException.
        if (1 == variableId) {
            setSelected((Boolean) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        // Bit 1 records the selection change; notifyPropertyChanged(1) tells observers of this
        // binding, and requestRebind schedules executeBindings to redraw.
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (the constructor passes 0 as the local field count), so
     * there is never a field change to react to.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so a setSelected arriving during this pass
        // sets a fresh bit and causes another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Drawable drawable = null;
        boolean selected = this.selected;

        // the select-all icon follows the selected flag
        if ((dirtyFlags & 3L) != 0) {
            if ((dirtyFlags & 3L) != 0) {
                dirtyFlags |= selected ? 8L : 4L;
            }

            // Example: after setSelected(true) the flags read 1, the mask test passes and the
            // check-square drawable is loaded; with false the unchecked drawable is used. The
            // image view's own context resolves the resource.
            drawable = AppCompatResources.getDrawable(secondImageView.getContext(), selected ? R.drawable.ic_check_square_tv_color_primary : R.drawable.ic_uncheck_common_button_bg);
        }

        if ((dirtyFlags & 3L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(secondImageView, drawable);
        }
    }

    public FileManagerBinding(DataBindingComponent bindingComponent, View landingView, Object[] views) {
        // Argument order must match the superclass constructor; views[i] is the view registered at
        // slot i, so views[3] is iv_back and views[8] is viewPager.
        super(bindingComponent, landingView, 0, (ImageView) views[3], (ImageView) views[1], (ImageView) views[6], (XConstraintLayout) views[9], (XLinearLayout) views[2], (XLinearLayout) views[5], (XLinearLayout) views[11], (TextView) views[7], (TextView) views[10], (TextView) views[4], (FileViewPager) views[8]);
        this.secondImageView.setTag(null);
        this.rootFrame = (XFrameLayout) views[0];
        this.rootFrame.setTag(null);
        // Attaches this binding to the root after its plain tag was cleared; invalidateAll then
        // queues the first pass that sets the icon.
        setRootTag(landingView);
        invalidateAll();
    }

}
