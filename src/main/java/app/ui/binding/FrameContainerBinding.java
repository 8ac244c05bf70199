/*
 * Binds a layout whose root linear layout wraps an included title layout and a frame container.
 * Views are mapped into three slots, the frame and the included binding go to the superclass, and
 * the constructor then marks everything dirty. Pending checks, invalidation and the lifecycle
 * owner are forwarded to the contained binding, and executeBindings runs that binding's bindings
 * after clearing this binding's own flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fendelia.server.ctslink.R;
import com.fendelia.server.ctslink.widget.XFrameLayout;
import com.fendelia.server.ctslink.widget.XLinearLayout;

public class FrameContainerBinding extends ContainerBinding {

    /**
     * Sized for three binding slots: the include sits inside slot 0, the root, and its binding
     * lands in slot 1. Slot 2 takes fl_container.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = new IncludedLayouts(3);
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0
                , new String[]{"lbesec_title_black_layout"}
                , new int[]{1}
                , new int[]{R.layout.lbesec_title_black_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_container, 2);
    }

    /**
     * Starts with every bit set, so the binding reads as pending until the first executeBindings.
     * invalidateAll sets 0x2, and a change in the included binding sets 0x1.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final XLinearLayout rootLayout;

    public FrameContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public FrameContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (XFrameLayout) bindings[2]
                , (IconTitleBinding3) bindings[1]
        );
        // Uses the container field that super has just set, so this call cannot move above the
        // super call.
        this.setContainedBinding(this.container);
        this.rootLayout = (XLinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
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
        if (container.hasPendingBindings()) {
            return true;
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
            mDirtyFlags = 0x2L;
        }
        container.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        container.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleLayout((IconTitleBinding3) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeTitleLayout(IconTitleBinding3 ContainerLayout, int fieldId) {
        switch (fieldId) {
            // Only field id 0 of the included binding (local field 0) sets bit 0x1. Any other id
            // is left unhandled and returns false.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Because the flags are cleared before the nested run, a change that arrives during it
        // sets bits again and is not lost.
        executeBindingsOn(this.container);
    }
}
