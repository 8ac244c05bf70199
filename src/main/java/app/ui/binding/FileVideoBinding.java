/*
 * Binds the video file-list layout and drives one variable, checked, which picks the drawable
 * shown in iconView. The public constructor has mapBindings fill fourteen slots: index 0 is the
 * root XFrameLayout, index 1 is an ImageView with no id entry, and indexes 2 to 13 come from
 * sViewsWithIds. setVariable routes id 2 to setChecked, which sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings copies and clears the flags under the
 * lock, then loads the checked or unchecked drawable into iconView when either bit is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.R;
import com.fendelia.server.ctslink.widget.XFrameLayout;

public class FileVideoBinding extends FileListBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_title, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.ll_top, 4);
        sViewsWithIds.put(R.id.btn_allow, 5);
        sViewsWithIds.put(R.id.video_title, 6);
        sViewsWithIds.put(R.id.tv_file_video_count, 7);
        sViewsWithIds.put(R.id.ll_select_all, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.view_line, 10);
        sViewsWithIds.put(R.id.layout_bottom, 11);
        sViewsWithIds.put(R.id.tv_delete, 12);
        sViewsWithIds.put(R.id.tv_file_size, 13);
    }
    // Bit 0x1: checked changed, bit 0x2: full rebind requested
    public long mDirtyFlags = -1L;
    @NonNull
    public final XFrameLayout rootLayout;

    public FileVideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots are needed: the root at 0, one ImageView at 1 and the twelve id-mapped
        // views at 2 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public FileVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.fendelia.server.ctslink.widget.XLinearLayout) bindings[11]
            , (com.fendelia.server.ctslink.widget.XLinearLayout) bindings[2]
            , (com.fendelia.server.ctslink.widget.XLinearLayout) bindings[8]
            , (com.fendelia.server.ctslink.widget.XLinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (com.fendelia.server.ctslink.widget.XConstraintLayout) bindings[6]
            , (android.view.View) bindings[10]
            );
        this.iconView.setTag(null);
        this.rootLayout = (com.fendelia.server.ctslink.widget.XFrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, so the first executeBindings pass loads the
                // drawable for whatever checked holds at that moment.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the one setChecked reports through notifyPropertyChanged; any other id
        // returns false so the caller knows it was not consumed, and a null value throws on the
        // unboxing cast.
        if (2 == variableId) {
            setChecked((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChecked(boolean Checked) {
        this.checked = Checked;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 full-rebind bit from being lost if checked changes before
            // the pass runs.
            mDirtyFlags |= 0x1L;
        }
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
            // Flags are copied and cleared inside the lock, so a setChecked call during the pass
            // sets fresh bits and schedules another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean Checked = this.checked;
        android.graphics.drawable.Drawable iconViewAndroidDrawableIcCheckSquareTvColorPrimaryAndroidDrawableIcUncheckCommonButtonBg = null;
        // 0x3 covers both the checked bit and the full-rebind bit; bits 0x8 and 0x4 only record
        // which branch was taken, and nothing later in this method reads them.
        if ((dirtyFlags & 0x3L) != 0) {
                if (Checked) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
                    // Example: after setChecked(true) the flags are 0x1, so the check-square
                    // drawable is loaded; after setChecked(false) the unchecked drawable is loaded
                    // instead.
                    iconViewAndroidDrawableIcCheckSquareTvColorPrimaryAndroidDrawableIcUncheckCommonButtonBg = Checked ? AppCompatResources.getDrawable(iconView.getContext(), R.drawable.ic_check_square_tv_color_primary) : AppCompatResources.getDrawable(iconView.getContext(), R.drawable.ic_uncheck_common_button_bg);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both drawables are resolved through AppCompatResources against iconView's own
            // context before being applied here.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, iconViewAndroidDrawableIcCheckSquareTvColorPrimaryAndroidDrawableIcUncheckCommonButtonBg);
        }
    }
}
