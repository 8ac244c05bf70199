/*
 * Binds a card layout with a title, three grouped picture views, a read count and a date, none of
 * which receive bound values. The constructor maps eight slots and passes seven of them to the
 * superclass. Dirty tracking uses one bit, and executeBindings only clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.R;
import com.fendelia.server.ctslink.module.weather.RImageView;
import com.fendelia.server.ctslink.widget.XConstraintLayout;

public class NewsCardBinding extends WeatherCardBaseBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here index the array that mapBindings returns. Slot 0 is the root, hence
        // the count of 8 below.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_pic_one, 2);
        sViewsWithIds.put(R.id.iv_pic_two, 3);
        sViewsWithIds.put(R.id.iv_pic_three, 4);
        sViewsWithIds.put(R.id.group_pic, 5);
        sViewsWithIds.put(R.id.tv_read_count, 6);
        sViewsWithIds.put(R.id.tv_news_date, 7);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final XConstraintLayout rootLayout;

    public NewsCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public NewsCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order. The group in slot 5
        // comes first, then slot 2, then slot 4 before slot 3, so iv_pic_three is the second image
        // passed. Reordering these casts would swap the picture fields.
        super(bindingComponent, root, 0
                , (Group) bindings[5]
                , (RImageView) bindings[2]
                , (RImageView) bindings[4]
                , (RImageView) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[1]
        );
        this.rootLayout = (XConstraintLayout) bindings[0];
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and value, stores nothing and always reports success.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
