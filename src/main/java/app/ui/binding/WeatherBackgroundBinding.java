/*
 * Concrete binding for a weather card: the two-argument constructor maps five slots and passes all
 * of them, root included, to WeatherCardBinding, so unlike the other concrete bindings here it
 * keeps no root field of its own. No variables are bound, and executeBindings only resets the
 * dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.R;
import com.fendelia.server.ctslink.module.weather.RImageView;
import com.fendelia.server.ctslink.widget.XConstraintLayout;

public class WeatherBackgroundBinding  extends WeatherCardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // binding slots of the views that carry an id
    static {
        sViewsWithIds.put(R.id.iv_weather_background, 1);
        sViewsWithIds.put(R.id.iv_weather_state, 2);
        sViewsWithIds.put(R.id.tv_temperature, 3);
        sViewsWithIds.put(R.id.pack_up_content_layout, 4);
    }

    /**
     * Starts with all bits set and becomes 0x1 once the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1;

    public WeatherBackgroundBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: slot 0 for the root and slots 1 to 4 for the four ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public WeatherBackgroundBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the background (slot 1), the state icon (2), the Group at slot 4,
        // the root XConstraintLayout at slot 0 and the temperature text (3), in that order.
        super(bindingComponent, root, 0
            , (RImageView) bindings[1]
            , (ImageView) bindings[2]
            , (Group) bindings[4]
            , (XConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            );
        // Clears the plain tag on weatherLayout, an inherited field, before setRootTag records the
        // binding on the root.
        this.weatherLayout.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

}
