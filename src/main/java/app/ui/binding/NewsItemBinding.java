/*
 * Wraps an inflated item of four views plus a root, with no variables to bind. mapBindings fills a
 * five-slot array from the id table. The long constructor passes slots 1 to 4 to the superclass,
 * keeps slot 0 as rootLayout and calls invalidateAll, whose flag bit stays set until
 * executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.R;
import com.fendelia.server.ctslink.module.weather.RImageView;
import com.fendelia.server.ctslink.widget.XConstraintLayout;

public class NewsItemBinding extends BaseWeatherBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_title takes slot 1 and is the last argument handed to the superclass; slot 0 stays
        // free for the root.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_news_pic, 2);
        sViewsWithIds.put(R.id.tv_read_count, 3);
        sViewsWithIds.put(R.id.tv_news_date, 4);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until executeBindings() clears it.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final XConstraintLayout rootLayout;

    public NewsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public NewsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 must hold an RImageView and slots 1, 3 and 4 must hold TextViews, or the casts
        // throw.
        super(bindingComponent, root, 0
            , (RImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.rootLayout = (XConstraintLayout) bindings[0];
        // Removes the root's inflation tag, and setRootTag then records this binding on root.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writing under the lock keeps this from interleaving with executeBindings zeroing
                // the word.
                this.mDirtyFlags = 0x1L;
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
    public void executeBindings() {
        synchronized(this) {
                this.mDirtyFlags = 0x0L;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

}
