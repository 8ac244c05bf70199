/*
 * Binds a card layout whose CardView root holds a top XLinearLayout, three XConstraintLayout
 * cells, image views and text views. mapBindings fills a 13-slot array, and the second constructor
 * casts the slots and hands them to NetworkStatusBinding. mDirtyFlags tracks whether a rebind is
 * pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.R;
import com.fendelia.server.ctslink.widget.XConstraintLayout;
import com.fendelia.server.ctslink.widget.XLinearLayout;

public class FileGridCardBinding extends NetworkStatusBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each of the twelve child view ids to an index from 1 to 12; index 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_top, 1);
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_size, 4);
        sViewsWithIds.put(R.id.cl_1, 5);
        sViewsWithIds.put(R.id.iv_img_1, 6);
        sViewsWithIds.put(R.id.iv_video_1, 7);
        sViewsWithIds.put(R.id.cl_2, 8);
        sViewsWithIds.put(R.id.iv_img_2, 9);
        sViewsWithIds.put(R.id.iv_video_2, 10);
        sViewsWithIds.put(R.id.cl_3, 11);
        sViewsWithIds.put(R.id.iv_video_3, 12);
    }
    // views
    @NonNull
    public final CardView cardView;

    public FileGridCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
            // 13 is the array length: the root plus the twelve mapped views.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
        }
        public FileGridCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Arguments follow the superclass parameter order, not slot order. The layouts at
            // slots 5, 8 and 11 come first, and the top layout at slot 1 comes near the end. A
            // view whose type differs from its cast throws ClassCastException here.
            super(bindingComponent, root, 0
            , (XConstraintLayout) bindings[5]
            , (XConstraintLayout) bindings[8]
            , (XConstraintLayout) bindings[11]
            , (ImageView) bindings[2]
            , (ImageView) bindings[6]
            , (ImageView) bindings[9]
            , (ImageView) bindings[7]
            , (ImageView) bindings[10]
            , (TextView) bindings[12]
            , (XLinearLayout) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.cardView = (CardView) bindings[0];
        // Clears the root card's tag before setRootTag attaches this binding to root;
        // invalidateAll then schedules the first pass.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, whether from the all-ones start value or from the
            // 0x1 set by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change; the local field count passed to super is 0, so no field
        // is observed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
