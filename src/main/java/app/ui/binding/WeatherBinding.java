/*
 * Binds a layout with ten id'd views, among them an RImageView, an ImageView, an XLinearLayout and
 * TextViews, under an XConstraintLayout root. mapBindings fills 11 slots. Unlike the sibling
 * bindings, the root in slot 0 is passed to WeatherInfoBinding rather than kept in a field of this
 * class. The constructor clears the root's tag, attaches this binding to root and marks it dirty.
 * Without variables or observable fields, executeBindings only clears mDirtyFlags.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WeatherBinding extends WeatherInfoBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids take slots 1 to 10 and the root takes slot 0, giving the 11 passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fendelia.server.ctslink.R.id.iv_weather_background, 1);
        sViewsWithIds.put(com.fendelia.server.ctslink.R.id.tv_app_mark, 2);
        sViewsWithIds.put(com.fendelia.server.ctslink.R.id.tv_location, 3);
        sViewsWithIds.put(com.fendelia.server.ctslink.R.id.iv_weather_state, 4);
        sViewsWithIds.put(com.fendelia.server.ctslink.R.id.tv_temperature, 5);
        sViewsWithIds.put(com.fendelia.server.ctslink.R.id.tv_weather_state_des, 6);
        sViewsWithIds.put(com.fendelia.server.ctslink.R.id.tv_life_index, 7);
        sViewsWithIds.put(com.fendelia.server.ctslink.R.id.tv_health, 8);
        sViewsWithIds.put(com.fendelia.server.ctslink.R.id.tv_smile, 9);
        sViewsWithIds.put(com.fendelia.server.ctslink.R.id.tv_umbrella, 10);
    }

    public WeatherBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public WeatherBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow WeatherInfoBinding's parameter order: slots 1, 4, 0, 2, 8, 7, 3, 9, 5,
        // 10, 6. Slot 0 must be an XConstraintLayout and slot 2 an XLinearLayout, or the cast
        // throws.
        super(bindingComponent, root, 0
            , (com.fendelia.server.ctslink.module.weather.RImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.fendelia.server.ctslink.widget.XConstraintLayout) bindings[0]
            , (com.fendelia.server.ctslink.widget.XLinearLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            );
        // the root container is held by the base binding
        ((android.view.View) bindings[0]).setTag(null);
        setRootTag(root);
        // This replaces the all-ones starting dirty value with 0x1 and schedules the first rebind.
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
            // Any bit set since the last executeBindings counts as pending.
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
        // No observable fields are registered, so no local field id matches.
        switch (localFieldId) {
        }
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
